/*
 * Carries an unregister request identified by mtctId, together with fxSnapshotId, conversationId,
 * targetSNGId and an isRealMessage flag, as a Message subclass. Values go in through a constructor
 * or the setters and come back out through the getters. toString renders every field, plus the
 * inherited msgNumber, as one pipe-delimited line.
 */
package messages;

import common.Message;

public class MTCTUnRegister extends Message {
   private static final String MESSAGE_NAME = "MTCTUnRegister";
   private int mtctId;
   private long fxSnapshotId;
   private boolean isRealMessage;
   private long conversationId;
   private int targetSNGId;

   public MTCTUnRegister() {
   }

   /**
    * Passes msgNumber to Message's constructor so it shows up in toString under mN-. The
    * constructor below skips that call, which leaves msgNumber to Message's no-argument
    * constructor.
    */
   public MTCTUnRegister(int msgNumber, int mtctId, long fxSnapshotId, boolean isRealMessage, long conversationId, int targetSNGId) {
      super(msgNumber);
      this.mtctId = mtctId;
      this.fxSnapshotId = fxSnapshotId;
      this.isRealMessage = isRealMessage;
      this.conversationId = conversationId;
      this.targetSNGId = targetSNGId;
   }

   public MTCTUnRegister(int mtctId, long fxSnapshotId, boolean isRealMessage, long conversationId, int targetSNGId) {
      this.mtctId = mtctId;
      this.fxSnapshotId = fxSnapshotId;
      this.isRealMessage = isRealMessage;
      this.conversationId = conversationId;
      this.targetSNGId = targetSNGId;
   }

   public final String _getMessageName() {
      return "MTCTUnRegister";
   }

   public long getConversationId() {
      return this.conversationId;
   }

   public long getFxSnapshotId() {
      return this.fxSnapshotId;
   }

   public boolean getIsRealMessage() {
      return this.isRealMessage;
   }

   public int getMtctId() {
      return this.mtctId;
   }

   public int getTargetSNGId() {
      return this.targetSNGId;
   }

   /**
    * Returns true for every instance, whatever values the fields hold.
    */
   public boolean isPrivileged() {
      return true;
   }

   public void setConversationId(long conversationId) {
      this.conversationId = conversationId;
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

   public void setTargetSNGId(int targetSNGId) {
      this.targetSNGId = targetSNGId;
   }

   /**
    * Writes each field as a short key, a dash and its value. For example, msgNumber 7, mtctId 42,
    * fxSnapshotId 9, isRealMessage false, conversationId 3 and targetSNGId 0 give
    * |MN-MTCTUnRegister|mN-7|mI-42|fSI-9|iRM-false|cI-3|tSNGI-0.
    */
   public String toString() {
      return (new StringBuffer())
              .append("|MN-").append("MTCTUnRegister")
              .append("|mN-").append(this.msgNumber)
              .append("|mI-").append(this.mtctId)
              .append("|fSI-").append(this.fxSnapshotId)
              .append("|iRM-").append(this.isRealMessage)
              .append("|cI-").append(this.conversationId)
              .append("|tSNGI-").append(this.targetSNGId)
              .toString();
   }
}
