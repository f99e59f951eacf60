/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.soldavex.booksapp.models.wp_post;

import java.io.Serializable;

public class OrganicFarmThumbnailAvatarDTO implements Serializable {
}
