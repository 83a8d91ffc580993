/*
 * Runs a two-step document upload against the POS API for an upload screen: it first requests
 * upload metadata, then sends the document, and passes each outcome to a Listener. The helper is
 * itself the callback target for both requests. It keeps the most recent request of each kind in a
 * field and drops any callback whose request is not that object, so an outdated response never
 * reaches the listener. The tokens given at construction are reused by both requests.
 */
package com.zenrino.upload.document.ui.state.helper;

import com.zenrino.config.PokerAppConfig;
import com.zenrino.context.AppContext;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.posapi.upload.PosApiDocumentUploadMetadataRequest;
import com.zenrino.posapi.upload.PosApiDocumentUploadMetadataResponse;
import com.zenrino.posapi.upload.PosApiDocumentUploadRequest;
import com.zenrino.posapi.upload.PosApiDocumentUploadResponse;
import com.zenrino.posapi.upload.PosApiDocumentUploadVo;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.upload.document.ui.state.IUploadDocumentActivityState;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.StringUtils;

public class UploadDocumentHelper implements PosApiDocumentUploadMetadataRequest.PosApiDocumentUploadMetadataResponseListener, PosApiDocumentUploadRequest.PosApiDocumentUploadResponseListener {

	private final PokerActivityState state;
	private final AppContext appContext;
	private final PokerAppConfig appConfig;
	private final PosApiClient posApiClient;

	private final String userToken, sessionToken;
	protected LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
	/**
	 * The metadata request currently awaited. It is replaced on each new call and set to null once
	 * its callback arrives, so a repeated or older callback fails the identity check and is
	 * ignored.
	 */
	private PosApiDocumentUploadMetadataRequest documentUploadMetadataRequest;
	/**
	 * The upload request currently awaited, tracked the same way as the metadata request.
	 */
	private PosApiDocumentUploadRequest documentUploadRequest;
	private final Listener listener;

	/**
	 * Outcomes forwarded to the owner. A failed upload reports its error code as a string, taken
	 * from the server response when one exists.
	 */
	public interface Listener {
		void onDocumentUploadMetadataRequestComplete(PosApiDocumentUploadMetadataResponse response);

		void onDocumentUploadMetadataRequestFailed();

		void onDocumentUploadRequestComplete();

		void onDocumentUploadRequestFailed(String errorCode);
	}

	/**
	 * The state must also be a PokerActivityState, or the cast throws ClassCastException. The
	 * helper builds its own PosApiClient from the app config reached through that state.
	 */
	private UploadDocumentHelper(IUploadDocumentActivityState state, String userToken, String sessionToken, Listener listener) {
		this.state = (PokerActivityState)state;
		appContext = this.state.appContext();
		appConfig = appContext.appConfig();
		posApiClient = new PosApiClient(appConfig.getValidPosApiUrl(), appConfig.getPosApiAccessId(), appConfig.isAbEnabled());
		this.userToken = userToken;
		this.sessionToken = sessionToken;
		this.listener = listener;

	}

	public static UploadDocumentHelper uploadDocumentHelper(IUploadDocumentActivityState state, String userToken, String sessionToken, Listener listener) {
		return new UploadDocumentHelper(state, userToken, sessionToken, listener);
	}

	/**
	 * Starting a new request replaces the stored one, so callbacks from any earlier metadata
	 * request are ignored from then on.
	 */
	public void getDocumentUploadMetadata() {
		// If either token is missing, no request is made and the listener is told it failed.
		if (StringUtils.isNullOrEmpty(userToken) || StringUtils.isNullOrEmpty(sessionToken)) {
			listener.onDocumentUploadMetadataRequestFailed();
			return;
		}
		documentUploadMetadataRequest = new PosApiDocumentUploadMetadataRequest(userToken, sessionToken, this);
		posApiClient.execute(documentUploadMetadataRequest);
	}

	@Override
	public void posApiDocumentUploadMetadataRequestFailed(PosApiDocumentUploadMetadataRequest request, Integer error) {
		// Reference comparison, not equals: only the exact request object last issued may clear
		// the field and notify the listener.
		if (request != documentUploadMetadataRequest) {
			return;
		}
		documentUploadMetadataRequest = null;
		if (log.isLoggableE()) {
			log.e("posApiDocumentUploadMetadataRequestFailed: " + error);
		}
		listener.onDocumentUploadMetadataRequestFailed();
	}

	@Override
	public void posApiDocumentUploadMetadataRequestComplete(PosApiDocumentUploadMetadataRequest request, PosApiDocumentUploadMetadataResponse posApiDocumentUploadMetadataResponse) {
		if (request != documentUploadMetadataRequest) {
			return;
		}
		documentUploadMetadataRequest = null;
		if (log.isLoggableD()) {
			log.d("posApiDocumentUploadMetadataRequestComplete");
		}
		listener.onDocumentUploadMetadataRequestComplete(posApiDocumentUploadMetadataResponse);
	}

	/**
	 * Unlike the metadata step, this does not check the tokens before sending. It overwrites any
	 * pending upload request, so an earlier upload's callbacks are dropped.
	 */
	public void processUploadDocument(PosApiDocumentUploadVo document) {
		documentUploadRequest = new PosApiDocumentUploadRequest(userToken, sessionToken, document, this);
		posApiClient.execute(documentUploadRequest);
	}

	@Override
	public void posApiDocumentUploadRequestFailed(PosApiDocumentUploadRequest request, Integer error, PosApiDocumentUploadResponse posApiDocumentUploadResponse) {
		if (request != documentUploadRequest) {
			return;
		}
		documentUploadRequest = null;
		if (log.isLoggableE() && posApiDocumentUploadResponse != null) {
			log.e("posApiDocumentUploadRequestFailed: " + posApiDocumentUploadResponse.toString());
		} else {
			log.e("posApiDocumentUploadRequestFailed: " + error);
		}
		// The server's errorCode is preferred over the transport error. For example, a null
		// response with error 500 yields "500", and a null response with a null error yields
		// "null".
		if (posApiDocumentUploadResponse != null) {
			listener.onDocumentUploadRequestFailed(String.valueOf(posApiDocumentUploadResponse.errorCode));
		} else {
			listener.onDocumentUploadRequestFailed(String.valueOf(error));
		}

	}

	@Override
	public void posApiDocumentUploadRequestComplete(PosApiDocumentUploadRequest request) {
		if (request != documentUploadRequest) {
			return;
		}
		documentUploadRequest = null;
		if (log.isLoggableD()) {
			log.d("posApiDocumentUploadRequestComplete");
		}
		listener.onDocumentUploadRequestComplete();

	}
}
