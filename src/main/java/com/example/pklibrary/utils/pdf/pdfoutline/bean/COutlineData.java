package com.example.pklibrary.utils.pdf.pdfoutline.bean;

/**
 * One entry of a document's outline, handed to DocumentPDFragment.SearchListener.setCurrentOutline.
 * Nothing reads its content yet: the PDF SDK stand-in reads no outlines, so it holds nothing.
 */
public class COutlineData {
}
