/*
 * Groups three untyped collections for one lobby update: a Map keyed by tab id, a List of table
 * infos and a List of deleted table infos. Constructors and setters keep the caller's own
 * instances. toString prints all three in a fixed order after the name and msgNumber.
 */
package messages;

import common.Message;

import java.util.List;
import java.util.Map;

public class ResponseFeatureGamesLobbyUpdate extends Message {

	private static final String MESSAGE_NAME = "ResponseFeatureGamesLobbyUpdate";

	/**
	 * A raw Map, so neither key nor value type is checked, and entries must be cast by the reader.
	 */
	private Map tabIdTableDetailsMap;

	private List tableInfos;

	/**
	 * Kept apart from tableInfos in its own List. Either list may be null or empty, since nothing
	 * here checks them.
	 */
	private List deletedTableInfos;

	public ResponseFeatureGamesLobbyUpdate() {
	}

	public ResponseFeatureGamesLobbyUpdate(Map tabIdTableDetailsMap, List tableInfos,
			List deletedTableInfos) {
		super();
		this.tabIdTableDetailsMap = tabIdTableDetailsMap;
		this.tableInfos = tableInfos;
		this.deletedTableInfos = deletedTableInfos;
	}

	/**
	 * The two List parameters share a type, so swapping tableInfos and deletedTableInfos compiles
	 * without any error.
	 */
	public ResponseFeatureGamesLobbyUpdate(int msgNumber, Map tabIdTableDetailsMap,
			List tableInfos, List deletedTableInfos) {
		super(msgNumber);
		this.tabIdTableDetailsMap = tabIdTableDetailsMap;
		this.tableInfos = tableInfos;
		this.deletedTableInfos = deletedTableInfos;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public List getDeletedTableInfos() {
		return deletedTableInfos;
	}

	public Map getTabIdTableDetailsMap() {
		return tabIdTableDetailsMap;
	}

	public List getTableInfos() {
		return tableInfos;
	}

	public void setDeletedTableInfos(List deletedTableInfos) {
		this.deletedTableInfos = deletedTableInfos;
	}

	public void setTabIdTableDetailsMap(Map tabIdTableDetailsMap) {
		this.tabIdTableDetailsMap = tabIdTableDetailsMap;
	}

	public void setTableInfos(List tableInfos) {
		this.tableInfos = tableInfos;
	}

	public String toString() {
		// Empty collections with msgNumber 2 give
		// |MN-ResponseFeatureGamesLobbyUpdate|mN-2|tITDM-{}|tI-[]|dTI-[]. Note that |tI- here tags
		// the table infos list.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|tITDM-").append(tabIdTableDetailsMap).append("|tI-").append(tableInfos)
				.append("|dTI-").append(deletedTableInfos).toString();
	}
}
