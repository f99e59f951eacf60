// Stand-in for the barteksc Android PDF viewer (needs native pdfium): a tap on a link.
package com.github.barteksc.pdfviewer.model;

public class LinkTapEvent {
}
