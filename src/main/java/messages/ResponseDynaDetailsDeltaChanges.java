/*
 * Bundles an int template id, a String content and a raw Map of literals into one Message. Every
 * field is stored by reference exactly as given, and toString prints each after a short tag.
 */
package messages;

import common.Message;

import java.util.Map;

public class ResponseDynaDetailsDeltaChanges extends Message {
	private static final String MESSAGE_NAME = "ResponseDynaDetailsDeltaChanges";

	private int templateId;

	private String content;

	/**
	 * The raw Map carries no key or value types, so readers must cast entries. The same instance
	 * the caller passed is kept, so later changes to it by the caller show through getLiteralsMap
	 * and toString.
	 */
	private Map literalsMap;

	public ResponseDynaDetailsDeltaChanges() {
	}

	public ResponseDynaDetailsDeltaChanges(int templateId, String content, Map literalsMap) {
		super();
		this.templateId = templateId;
		this.content = content;
		this.literalsMap = literalsMap;
	}

	/**
	 * This constructor differs from the one above only in passing msgNumber up to Message. The
	 * three payload fields are set the same way.
	 */
	public ResponseDynaDetailsDeltaChanges(int msgNumber, int templateId, String content,
			Map literalsMap) {
		super(msgNumber);
		this.templateId = templateId;
		this.content = content;
		this.literalsMap = literalsMap;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getContent() {
		return content;
	}

	public Map getLiteralsMap() {
		return literalsMap;
	}

	public int getTemplateId() {
		return templateId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLiteralsMap(Map literalsMap) {
		this.literalsMap = literalsMap;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	public String toString() {
		// The map is printed through its own toString. For example, template 3, content hi, a map
		// holding k=v and msgNumber 1 give
		// |MN-ResponseDynaDetailsDeltaChanges|mN-1|tI-3|c-hi|lM-{k=v}.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
				.append("|tI-").append(templateId).append("|c-").append(content).append("|lM-").append(
						literalsMap).toString();
	}
}
