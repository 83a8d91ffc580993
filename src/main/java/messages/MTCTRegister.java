/*
 * Describes a request to register for a tournament. It carries the tournament id, the buy-in, the
 * useFreeRolls and useFPP flags, snapshot and conversation ids, a targetSNGId, an optional
 * password and a flag marking that it came from a re-entry dialog. The constructors set all of
 * these at once, one of them also passing a message number to Message, and setters change them one
 * by one. toString logs every field but the password text, and isPrivileged answers true for every
 * instance.
 */
package messages;

import common.Message;

public class MTCTRegister extends Message {

	private static final String MESSAGE_NAME = "MTCTRegister";

	private int					mtctId;
	private int					buyIn;
	private boolean				useFreeRolls;
	private boolean				useFPP;
	private boolean				isRealMessage;
	private long				fxSnapshotId;
	private long				conversationId;
	private int					targetSNGId;
	/**
	 * May be null. getPassword returns the plain text to any holder of the message; only toString
	 * hides it.
	 */
	private String				password;
	private boolean				fromReEntryDialog;
	
	/**
	 * Leaves ids at 0, flags false and password null until setters run.
	 */
	public MTCTRegister() {
	}

	/**
	 * Every field is stored exactly as passed, with no check on buyIn, the ids or the password;
	 * msgNumber goes to Message.
	 */
	public MTCTRegister(int msgNumber,
		int mtctId,
		int buyIn,
		boolean useFreeRolls,
		boolean useFPP, boolean isRealMessage, long fxSnapshotId, long conversationId, int targetSNGId, String password, boolean fromReEntryDialog) {
		super(msgNumber);
		this.mtctId = mtctId;
		this.buyIn = buyIn;
		this.useFreeRolls = useFreeRolls;
		this.useFPP = useFPP;
		this.isRealMessage = isRealMessage;
		this.fxSnapshotId = fxSnapshotId;
		this.conversationId = conversationId;
		this.targetSNGId = targetSNGId;
		this.password = password;
		this.fromReEntryDialog = fromReEntryDialog;
	}

	/**
	 * Identical to the constructor above, except that Message's no-argument constructor runs, so
	 * msgNumber is not set from here.
	 */
	public MTCTRegister(int mtctId,
		int buyIn,
		boolean useFreeRolls,
		boolean useFPP, boolean isRealMessage, long fxSnapshotId, long conversationId, int targetSNGId, String password, boolean fromReEntryDialog) {
		super();
		this.mtctId = mtctId;
		this.buyIn = buyIn;
		this.useFreeRolls = useFreeRolls;
		this.useFPP = useFPP;
		this.isRealMessage = isRealMessage;
		this.fxSnapshotId = fxSnapshotId;
		this.conversationId = conversationId;
		this.targetSNGId = targetSNGId;
		this.password = password;
		this.fromReEntryDialog = fromReEntryDialog;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getBuyIn() {
		return buyIn;
	}

	public long getConversationId() {
		return conversationId;
	}

	public boolean getFromReEntryDialog() {
		return fromReEntryDialog;
	}

	public long getFxSnapshotId() {
		return fxSnapshotId;
	}
	
	public boolean getIsRealMessage() {
		return isRealMessage;
	}

	public int getMtctId() {
		return mtctId;
	}

	public String getPassword() {
		return password;
	}

	public int getTargetSNGId() {
		return targetSNGId;
	}

	public boolean getUseFPP() {
		return useFPP;
	}

	public boolean getUseFreeRolls() {
		return useFreeRolls;
	}

	/**
	 * Returns true whatever the field values, so anything that branches on this flag treats every
	 * registration request the same way.
	 */
	public boolean isPrivileged() {
		return true;
	}

	public void setBuyIn(int buyIn) {
		this.buyIn = buyIn;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public void setFromReEntryDialog(boolean fromReEntryDialog) {
		this.fromReEntryDialog = fromReEntryDialog;
	}

	public void setFxSnapshotId(long fxSnapshotId) {
		this.fxSnapshotId = fxSnapshotId;
	}

	public void setIsRealMessage(boolean isRealMessage) {
		this.isRealMessage = isRealMessage;
	}

	public void setMtctId(int mtctId) {
		this.mtctId = mtctId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTargetSNGId(int targetSNGId) {
		this.targetSNGId = targetSNGId;
	}

	public void setUseFPP(boolean useFPP) {
		this.useFPP = useFPP;
	}

	public void setUseFreeRolls(boolean useFreeRolls) {
		this.useFreeRolls = useFreeRolls;
	}

	/**
	 * A null password prints as |p-null and a set one as |p-****, so the log shows only whether a
	 * password was supplied.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-")
				.append(MESSAGE_NAME)
				.append("|mN-")
				.append(msgNumber)
				.append("|mI-")
				.append(mtctId)
				.append("|bI-")
				.append(buyIn)
				.append("|uFR-")
				.append(useFreeRolls)
				.append("|uFPP-")
				.append(useFPP)
				.append("|iRM-")
				.append(isRealMessage)
				.append("|fSI-")
				.append(fxSnapshotId)
				.append("|cI-")
				.append(conversationId)
				.append("|tSNGI-")
				.append(targetSNGId)
				.append("|p-")
				// the password itself is masked so it never reaches the logs
				.append(password == null ? null : "****")
				.append("|fRED-")
				.append(fromReEntryDialog)
				.toString();
	}

}
