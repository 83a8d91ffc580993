/*
 * Carries a text to show on a table, together with its x and y position, font, URL, table info id
 * and status. Both full constructors set the same seven fields. The one taking msgNo also passes
 * that number to the Message constructor, while the other leaves it to Message's default. The
 * getters and setters only read and write fields, and toString joins each field into one
 * pipe-delimited string.
 */
package messages;

import common.Message;
import common.StringEx;

public class MessageOnTable extends Message {

	private static final String MESSAGE_NAME = "MessageOnTable";

	private StringEx msgText;
	/**
	 * x_coord and y_coord are plain ints with no range check here, so any value, including a
	 * negative one, is stored as given.
	 */
	private int x_coord;
	private int y_coord;
	private PPFont font;
	private String url;
	private int tableInfoId;
	private int status;


	public MessageOnTable() {
	}

	public MessageOnTable(int msgNo, StringEx msgText, int x_coord, int y_coord, PPFont font, String url, int tableInfoId, int status) {
		super(msgNo);
		this.msgText = msgText;
		this.x_coord = x_coord;
		this.y_coord = y_coord;
		this.font = font;
		this.url = url;
		this.tableInfoId = tableInfoId;
		this.status = status;
	}

	public MessageOnTable(StringEx msgText, int x_coord, int y_coord, PPFont font, String url, int tableInfoId, int status) {
		this.msgText = msgText;
		this.x_coord = x_coord;
		this.y_coord = y_coord;
		this.font = font;
		this.url = url;
		this.tableInfoId = tableInfoId;
		this.status = status;
	}


	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public PPFont getFont() {
		return font;
	}

	public StringEx getMsgText() {
		return msgText;
	}

	public int getStatus() {
		return status;
	}

	public int getTableInfoId() {
		return tableInfoId;
	}

	public String getUrl() {
		return url;
	}

	public int getX_coord() {
		return x_coord;
	}

	public int getY_coord() {
		return y_coord;
	}

	public void setFont(PPFont font) {
		this.font = font;
	}

	public void setMsgText(StringEx msgText) {
		this.msgText = msgText;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTableInfoId(int tableInfoId) {
		this.tableInfoId = tableInfoId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setX_coord(int x_coord) {
		this.x_coord = x_coord;
	}

	public void setY_coord(int y_coord) {
		this.y_coord = y_coord;
	}


	/**
	 * Object fields such as msgText, font and url are appended through their own toString, and a
	 * null one appears as the text null.
	 */
	public String toString() {
		return new StringBuffer()
			  .append("|MN-").append(MESSAGE_NAME)
			  .append("|mN-").append(msgNumber)
			  .append("|mT-").append(msgText)
			  .append("|x-").append(x_coord)
			  .append("|y-").append(y_coord)
			  .append("|f-").append(font)
			  .append("|u-").append(url)
			  .append("|tII-").append(tableInfoId)
			  .append("|s-").append(status)
			  .toString();
	}
}
