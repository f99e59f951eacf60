/*
 * Holds one topic name, set through the constructor, for the topics list.
 */
package com.soldavex.booksapp.models.firebase;

public class BishoyVittikQuranTopicModel {
    public String topicName;

    public BishoyVittikQuranTopicModel(String topicName) {
        this.topicName = topicName;
    }
}
