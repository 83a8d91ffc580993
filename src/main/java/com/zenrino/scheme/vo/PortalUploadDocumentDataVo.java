/*
 * Builds an immutable value object from a map of request parameters. The document_type entry is
 * URL-decoded as UTF-8, then Gson parses it as a JSON array of id/description pairs. The source
 * entry is copied as given, and showComment is parsed as a boolean. A missing key falls back to an
 * empty string or false.
 */
package com.zenrino.scheme.vo;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class PortalUploadDocumentDataVo {

    public final DocumentTypeVo[] documentType;
    public final String source;
    public final boolean showComment;

    private PortalUploadDocumentDataVo(DocumentTypeVo[] documentType, String source, boolean showComment) {
        this.documentType = documentType;
        this.source = source;
        this.showComment = showComment;
    }

    public static PortalUploadDocumentDataVo build(Map<String, String> params) {
        String documentTypeStr = "";
        if (params.containsKey("document_type")) {
            documentTypeStr = params.get("document_type");
        }

        try {
            documentTypeStr = URLDecoder.decode(documentTypeStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DocumentTypeVo[] documentType =  new Gson().fromJson(documentTypeStr, DocumentTypeVo[].class);

        String source = "";
        if (params.containsKey("source")) {
            source = params.get("source");
        }

        boolean showComment = false;
        if (params.containsKey("showComment")) {
            // parseBoolean gives true only for "true" in any letter case; any other text, such as
            // "1" or "yes", gives false.
            showComment = Boolean.parseBoolean(params.get("showComment"));
        }

        return new PortalUploadDocumentDataVo(documentType, source, showComment);
    }

    /**
     * Gson fills these fields by matching JSON keys, so [{"id":"7","description":"ID card"}]
     * yields one entry with id "7".
     */
    public class DocumentTypeVo {
        public String id;
        public String description;
    }
}
