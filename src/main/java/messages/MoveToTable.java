/*
 * Bundles a text, a GameTableStatus, a timeout and the number of an old table to be removed into
 * one named message. The no-argument constructor calls super() explicitly, which matches the
 * implicit call Java makes in the four-argument one. The five-argument constructor sets the
 * message number through super(msgNo). Fields are only read and written through accessors, and
 * toString lists them in declaration order.
 */
package messages;

import common.Message;
import common.StringEx;

public class MoveToTable extends Message {
   private static final String MESSAGE_NAME = "MoveToTable";
   private StringEx text;
   private GameTableStatus gts;
   
   /**
    * No unit or range is enforced for timeOut, and oldTableToBeRemoved may be any int. Both are 0
    * after the no-argument constructor.
    */
   private int timeOut;
   private int oldTableToBeRemoved;
   
   
   public MoveToTable() {
      super();
   }
   
   public MoveToTable(int msgNo, StringEx text, GameTableStatus gts, int timeOut, int oldTableToBeRemoved) {
      super(msgNo);
      this.text = text;
      this.gts = gts;
      this.timeOut = timeOut;
      this.oldTableToBeRemoved = oldTableToBeRemoved;
   }
   
   public MoveToTable(StringEx text, GameTableStatus gts, int timeOut, int oldTableToBeRemoved) {
      this.text = text;
      this.gts = gts;
      this.timeOut = timeOut;
      this.oldTableToBeRemoved = oldTableToBeRemoved;
   }
   
   public final String _getMessageName() {
      return MESSAGE_NAME;
   }
   
   public GameTableStatus getGts() {
      return gts;
   }
   
   public int getOldTableToBeRemoved() {
      return oldTableToBeRemoved;
   }
   
   public StringEx getText() {
      return text;
   }
   
   public int getTimeOut() {
      return timeOut;
   }
   
   public void setGts(GameTableStatus gts) {
      this.gts = gts;
   }
   
   public void setOldTableToBeRemoved(int oldTableToBeRemoved) {
      this.oldTableToBeRemoved = oldTableToBeRemoved;
   }
   
   public void setText(StringEx text) {
      this.text = text;
   }
   
   public void setTimeOut(int timeOut) {
      this.timeOut = timeOut;
   }
   
   public String toString() {
      return new StringBuffer()
         .append("|MN-").append(MESSAGE_NAME)
         .append("|mN-").append(msgNumber)
         .append("|t-").append(text)
         .append("|g-").append(gts)
         .append("|tO-").append(timeOut)
         .append("|oTTBR-").append(oldTableToBeRemoved)
         .toString();
   }
}
