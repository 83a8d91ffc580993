/*
 * Wraps an LSDynamicLanguagePackUpdate together with a snapshot time in nanoseconds and a
 * full-update flag as a Message. The constructor that takes messageNo passes it to Message, and
 * the other constructors leave the number to Message's no-argument constructor. toString embeds
 * the nested update through its own toString, so that text appears inline between the |dLPU- and
 * |sSTIN- tags.
 */
package messages;

import common.Message;

public class LSTabIdDynamicLanguagePackDetails extends Message {

	private static final String MESSAGE_NAME="LSTabIdDynamicLanguagePackDetails";
    /**
     * Held by reference, not copied, so changes made to the passed object after construction show
     * up here and in the toString output.
     */
    private LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate;
    /**
     * A long of nanoseconds spans about 292 years before it overflows, and the value is stored and
     * printed unchanged.
     */
    private long snapShotTimeInNanos;
    private boolean fullUpdate;

    public LSTabIdDynamicLanguagePackDetails() {
    }

    public LSTabIdDynamicLanguagePackDetails(int messageNo,LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate,long snapShotTimeInNanos,boolean fullUpdate) {
		super(messageNo);
        this.dynamicLanguagePackUpdate=dynamicLanguagePackUpdate;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
    }

    public LSTabIdDynamicLanguagePackDetails(LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate,long snapShotTimeInNanos,boolean fullUpdate) {
        this.dynamicLanguagePackUpdate=dynamicLanguagePackUpdate;
        this.snapShotTimeInNanos=snapShotTimeInNanos;
        this.fullUpdate=fullUpdate;
    }
    
    public final String _getMessageName(){
		return MESSAGE_NAME;
	}

    public LSDynamicLanguagePackUpdate getDynamicLanguagePackUpdate() {
        return dynamicLanguagePackUpdate;
    }

    public boolean getFullUpdate() {
        return fullUpdate;
    }

    public long getSnapShotTimeInNanos() {
        return snapShotTimeInNanos;
    }

    public void setDynamicLanguagePackUpdate(LSDynamicLanguagePackUpdate dynamicLanguagePackUpdate) {
        this.dynamicLanguagePackUpdate=dynamicLanguagePackUpdate;
    }

    public void setFullUpdate(boolean fullUpdate) {
        this.fullUpdate=fullUpdate;
    }

    public void setSnapShotTimeInNanos(long snapShotTimeInNanos) {
        this.snapShotTimeInNanos=snapShotTimeInNanos;
    }


    /**
     * A null update is appended as the text null rather than throwing.
     */
    public String toString() {
        return new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(this.msgNumber)
            .append("|dLPU-")
            .append(this.dynamicLanguagePackUpdate)
            .append("|sSTIN-")
            .append(this.snapShotTimeInNanos)
            .append("|fU-")
            .append(this.fullUpdate).toString();
    }
}
