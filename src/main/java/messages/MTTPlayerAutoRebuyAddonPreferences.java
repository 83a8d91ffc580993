/*
 * Carries a player's two preference values, autoRebuyOption and autoAddonOption, as a Message
 * subclass. It offers constructors, getters, setters and a pipe-delimited toString.
 */
package messages;

import common.Message;

public class MTTPlayerAutoRebuyAddonPreferences extends Message {
   private static final String MESSAGE_NAME = "MTTPlayerAutoRebuyAddonPreferences";
   /**
    * Both options are signed bytes with no range check. Whatever byte is passed is stored and
    * printed as given.
    */
   private byte autoRebuyOption;
   private byte autoAddonOption;

   public MTTPlayerAutoRebuyAddonPreferences() {

   }

   /**
    * Rebuy comes before addon. Both parameters are bytes, so swapping them compiles silently.
    */
   public MTTPlayerAutoRebuyAddonPreferences(byte autoRebuyOption, byte autoAddonOption) {
      this.autoRebuyOption = autoRebuyOption;
      this.autoAddonOption = autoAddonOption;
   }

   public MTTPlayerAutoRebuyAddonPreferences(int msgNumber, byte autoRebuyOption, byte autoAddonOption) {
      super(msgNumber);
      this.autoRebuyOption = autoRebuyOption;
      this.autoAddonOption = autoAddonOption;
   }

   public final String _getMessageName() {
      return "MTTPlayerAutoRebuyAddonPreferences";
   }

   public byte getAutoAddonOption() {
      return autoAddonOption;
   }

   public byte getAutoRebuyOption() {
      return autoRebuyOption;
   }

   public void setAutoAddonOption(byte autoAddonOption) {
      this.autoAddonOption = autoAddonOption;
   }

   public void setAutoRebuyOption(byte autoRebuyOption) {
      this.autoRebuyOption = autoRebuyOption;
   }

   /**
    * For example, msgNumber 3, autoRebuyOption 1 and autoAddonOption 0 give
    * |MN-MTTPlayerAutoRebuyAddonPreferences|mN-3|aRO-1|aAO-0.
    */
   public String toString() {
      return (new StringBuffer())
              .append("|MN-").append("MTTPlayerAutoRebuyAddonPreferences")
              .append("|mN-").append(this.msgNumber)
              .append("|aRO-").append(this.autoRebuyOption)
              .append("|aAO-").append(this.autoAddonOption)
              .toString();
   }
}
