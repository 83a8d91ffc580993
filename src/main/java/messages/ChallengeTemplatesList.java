/*
 * Bundles three independent raw lists of templates, named huCash, huSNG and privateTables, into
 * one message with a fixed name. Each list is stored by reference through the constructors and
 * setters, with no copying, checks or element typing, and toString prints all three in a fixed
 * order.
 */
package messages;

import common.Message;

import java.util.List;

public class ChallengeTemplatesList extends Message {

	private final static String MESSAGE_NAME = "ChallengeTemplatesList";

	/**
	 * Any of the three lists may be null or empty, since nothing here rejects either. toString
	 * prints a null list as "null" and an empty one as [].
	 */
	private List huCashChallengeTemplatesList;

	private List huSNGChallengeTemplatesList;

	private List privateTablesTemplatesList;

	public ChallengeTemplatesList() {
		super();
	}

	public ChallengeTemplatesList(int iMessageNumber,
			List iHuCashChallengeTemplatesList,
			List iHuSNGChallengeTemplatesList, List iPrivateTablesTemplatesList) {
		super(iMessageNumber);
		this.huCashChallengeTemplatesList = iHuCashChallengeTemplatesList;
		this.huSNGChallengeTemplatesList = iHuSNGChallengeTemplatesList;
		this.privateTablesTemplatesList = iPrivateTablesTemplatesList;
	}

	/**
	 * Without a message number argument, Java implicitly calls Message's no-argument constructor,
	 * so the number stays as that constructor leaves it.
	 */
	public ChallengeTemplatesList(List iHuCashChallengeTemplatesList,
			List iHuSNGChallengeTemplatesList, List iPrivateTablesTemplatesList) {
		this.huCashChallengeTemplatesList = iHuCashChallengeTemplatesList;
		this.huSNGChallengeTemplatesList = iHuSNGChallengeTemplatesList;
		this.privateTablesTemplatesList = iPrivateTablesTemplatesList;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * @return Returns the huCashChallengeTemplatesList.
	 */
	public List getHuCashChallengeTemplatesList() {
		return huCashChallengeTemplatesList;
	}

	/**
	 * @return Returns the huSNGChallengeTemplatesList.
	 */
	public List getHuSNGChallengeTemplatesList() {
		return huSNGChallengeTemplatesList;
	}

	/**
	 * @return Returns the privateTablesTemplatesList.
	 */
	public List getPrivateTablesTemplatesList() {
		return privateTablesTemplatesList;
	}

	/**
	 * @param iHuCashChallengeTemplatesList
	 *            The huCashChallengeTemplatesList to set.
	 */
	public void setHuCashChallengeTemplatesList(
			List iHuCashChallengeTemplatesList) {
		this.huCashChallengeTemplatesList = iHuCashChallengeTemplatesList;
	}

	/**
	 * @param iHuSNGChallengeTemplatesList
	 *            The huSNGChallengeTemplatesList to set.
	 */
	public void setHuSNGChallengeTemplatesList(
			List iHuSNGChallengeTemplatesList) {
		this.huSNGChallengeTemplatesList = iHuSNGChallengeTemplatesList;
	}

	/**
	 * @param iPrivateTablesTemplatesList
	 *            The privateTablesTemplatesList to set.
	 */
	public void setPrivateTablesTemplatesList(
			List iPrivateTablesTemplatesList) {
		this.privateTablesTemplatesList = iPrivateTablesTemplatesList;
	}

	public String toString() {
		// The parts appear in a fixed order: hCCTL, hSNGCTL, then pTTL. With lists [x], [] and
		// null, the tail reads |hCCTL-[x]|hSNGCTL-[]|pTTL-null.
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(
				"|mN-").append(msgNumber).append("|hCCTL-").append(
				huCashChallengeTemplatesList).append("|hSNGCTL-").append(
				huSNGChallengeTemplatesList).append("|pTTL-").append(
				privateTablesTemplatesList).toString();
	}
}
