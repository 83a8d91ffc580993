/*
 * Screen where the player sends a document: containerOnCreate binds the views, attachToState fills
 * the type spinner from the portal data, and the choose button opens the system file picker. The
 * picked file is read in containerOnActivityResult, checked against the size limit and kept as
 * bytes. Submit stays disabled until a file is accepted, then hands the type id, source, comment
 * and Base64 text to the state.
 */
package com.zenrino.upload.document.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.scheme.vo.PortalUploadDocumentDataVo;
import com.zenrino.ui.container.AppActivityContainer;
import com.zenrino.ui.view.ITopPanelContainer;
import com.zenrino.upload.document.ui.state.IUploadDocumentActivityState;
import com.zenrino.utils.LoggerD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The document upload screen (layout upload_document): the player picks a document type, a file
 * (system file picker) and, when the portal asks for it, a comment; submit hands the file,
 * Base64-encoded, to the state. A file over the size limit is refused here.
 */
@ActivityIdTag("UploadDocumentActivityId")
public class UploadDocumentActivityContainer extends AppActivityContainer implements IUploadDocumentActivityContainer, View.OnClickListener {

    /**
     * Tags the picker request so containerOnActivityResult can tell its result apart from any
     * other.
     */
    private static final int PICK_DOCUMENT_REQUEST_CODE = 4711;
    private final LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    private ITopPanelContainer topPanel;
    private Spinner documentTypeSpinner;
    private EditText commentText;
    private TextView fileNameText;
    private Button chooseButton;
    private Button submitButton;

    private IUploadDocumentActivityState state;
    private PortalUploadDocumentDataVo uploadDocumentData;
    /**
     * No limit until setDocumentMaxBytesSize is called.
     */
    private float maxBytes = Float.MAX_VALUE;
    private String fileName;
    /**
     * Non-null only for an accepted file; the submit button is enabled just then.
     */
    private byte[] fileBytes;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        setContentView(getViewResId());
        topPanel = (ITopPanelContainer) findViewById(R.id.top_panel);
        documentTypeSpinner = (Spinner) findViewById(R.id.upload_document_type);
        commentText = (EditText) findViewById(R.id.upload_document_comment);
        fileNameText = (TextView) findViewById(R.id.upload_document_file_name);
        chooseButton = (Button) findViewById(R.id.upload_document_choose);
        submitButton = (Button) findViewById(R.id.upload_document_submit);
        commentText.setHint(ResourcesManager.getString(RR_basepokerapp.string.document_upload_comments_placeholder));
        documentTypeSpinner.setPrompt(ResourcesManager.getString(RR_basepokerapp.string.document_upload_type_placeholder));
        chooseButton.setText(ResourcesManager.getString(RR_basepokerapp.string.document_upload_select_gallery));
        submitButton.setText(ResourcesManager.getString(RR_basepokerapp.string.document_upload_submit));
        chooseButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Stays disabled until a file within the limit has been picked.
        submitButton.setEnabled(false);
    }

    @Override
    public ITopPanelContainer getTopPanelContainer() {
        return topPanel;
    }

    @Override
    public void attachToState(IUploadDocumentActivityState state, PortalUploadDocumentDataVo uploadDocumentData) {
        this.state = state;
        this.uploadDocumentData = uploadDocumentData;
        // Spinner rows follow the documentType order, so the selected position indexes that array
        // at submit.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        if (uploadDocumentData.documentType != null) {
            for (PortalUploadDocumentDataVo.DocumentTypeVo type : uploadDocumentData.documentType) {
                adapter.add(type.description);
            }
        }
        documentTypeSpinner.setAdapter(adapter);
        // A hidden comment field is sent as an empty string.
        commentText.setVisibility(uploadDocumentData.showComment ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDocumentMaxBytesSize(float maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void onClick(View v) {
        if (v == chooseButton) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type, but only openable content, so the result can be read through the
            // content resolver.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_DOCUMENT_REQUEST_CODE);
        } else if (v == submitButton && state != null && fileBytes != null) {
            int position = documentTypeSpinner.getSelectedItemPosition();
            // The position is -1 when nothing is selected; nothing is sent then.
            if (uploadDocumentData.documentType == null || position < 0 || position >= uploadDocumentData.documentType.length) {
                return;
            }
            String typeId = uploadDocumentData.documentType[position].id;
            String comments = commentText.getVisibility() == View.VISIBLE ? commentText.getText().toString() : "";
            // Disabled before handing off, so the same file is not sent by a second tap; only a
            // newly accepted file enables it again.
            submitButton.setEnabled(false);
            // NO_WRAP gives the Base64 text on a single line without line breaks.
            state.onDocumentReadyToSubmit(fileName, typeId, uploadDocumentData.source, comments,
                    Base64.encodeToString(fileBytes, Base64.NO_WRAP));
        }
    }

    @Override
    protected void containerOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, a cancelled picker or a result without a URI leave the current file
        // and button as they are.
        if (requestCode != PICK_DOCUMENT_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            byte[] bytes = readAll(uri);
            // For example, with a limit of 2097152 bytes a larger file is refused and the label
            // reads "name > 2048 KB".
            if (bytes.length > maxBytes) {
                fileBytes = null;
                fileNameText.setText(displayName(uri) + " > " + (long) (maxBytes / 1024) + " KB");
            } else {
                fileBytes = bytes;
                fileName = displayName(uri);
                fileNameText.setText(fileName);
            }
        } catch (IOException e) {
            // A read failure clears the chosen file, so the submit button is disabled below.
            log.e("read document", e);
            fileBytes = null;
            fileNameText.setText("");
        }
        submitButton.setEnabled(fileBytes != null);
    }

    private byte[] readAll(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Stops once more than maxBytes are buffered, so at most one buffer beyond the limit
            // is read; with a limit of 10000 the loop stops at 16384 bytes and the caller refuses
            // the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                if (out.size() > maxBytes) {
                    break;
                }
            }
            return out.toByteArray();
        } finally {
            // Closes the stream on every path, including a failed read.
            in.close();
        }
    }

    /**
     * Asks the provider for the file's display name; with no cursor or no row, the URI's last path
     * segment is used instead.
     */
    private String displayName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }
}
