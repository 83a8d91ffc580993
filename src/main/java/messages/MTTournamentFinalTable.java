/*
 * Pairs an mtctId with a tableId as a Message subclass. It offers getters, setters and a
 * pipe-delimited toString.
 */
package messages;

import common.Message;

public class MTTournamentFinalTable extends Message {
   private static final String MESSAGE_NAME = "MTTournamentFinalTable";
   private int mtctId;
   private int tableId;

   public MTTournamentFinalTable() {
   }

   /**
    * mtctId comes before tableId. Both are ints, so swapped arguments compile silently.
    */
   public MTTournamentFinalTable(int mtctId, int tableId) {
      this.mtctId = mtctId;
      this.tableId = tableId;
   }

   public MTTournamentFinalTable(int msgNumber, int mtctId, int tableId) {
      super(msgNumber);
      this.mtctId = mtctId;
      this.tableId = tableId;
   }

   public final String _getMessageName() {
      return "MTTournamentFinalTable";
   }

   public int getMtctId() {
      return this.mtctId;
   }

   public int getTableId() {
      return this.tableId;
   }

   public void setMtctId(int mtctId) {
      this.mtctId = mtctId;
   }

   public void setTableId(int tableId) {
      this.tableId = tableId;
   }

   /**
    * For example, msgNumber 5, mtctId 10 and tableId 3 give
    * |MN-MTTournamentFinalTable|mN-5|mI-10|tI-3.
    */
   public String toString() {
      return (new StringBuffer())
              .append("|MN-").append("MTTournamentFinalTable")
              .append("|mN-").append(this.msgNumber)
              .append("|mI-").append(this.mtctId)
              .append("|tI-").append(this.tableId)
              .toString();
   }
}
