/*
 * Holds a font description for a Message: three color bytes, a face name, a size byte, three style
 * flags and a color id byte. Values enter through the full constructors or the setters and leave
 * through the getters. toString renders them as a pipe-separated trace after the inherited message
 * number.
 */
package messages;

import common.Message;

public class LobbyFont extends Message {
	private static final String MESSAGE_NAME = "LobbyFont";

	private byte red;
	private byte blue;
	private byte green;
	private String name;
	private byte size;
	private boolean bold;
	private boolean italic;
	private boolean underline;
	private byte colorID;

	/**
	 * Leaves every field at its Java default (zero bytes, false flags, null name) until the
	 * setters fill it.
	 */
	public LobbyFont() {
	}

	/**
	 * Parameters run red, blue, green, the same order as the fields, so a call written in red,
	 * green, blue order swaps blue and green. Each byte is signed, so a component of 200 passed as
	 * (byte) 200 is stored and read back as -56.
	 */
	public LobbyFont(byte red, byte blue, byte green, String name, byte size,
			boolean bold, boolean italic, boolean underline, byte colorID) {
		this.red = red;
		this.blue = blue;
		this.green = green;
		this.name = name;
		this.size = size;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.colorID = colorID;
	}

	/**
	 * Same as the constructor above, but it first hands messageNumber to the Message constructor.
	 */
	public LobbyFont(int messageNumber, byte red, byte blue, byte green,
			String name, byte size, boolean bold, boolean italic,
			boolean underline, byte colorID) {
		super(messageNumber);
		this.red = red;
		this.blue = blue;
		this.green = green;
		this.name = name;
		this.size = size;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
		this.colorID = colorID;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public byte getBlue() {
		return this.blue;
	}

	public boolean getBold() {
		return this.bold;
	}

	public byte getColorID() {
		return this.colorID;
	}

	public byte getGreen() {
		return this.green;
	}

	public boolean getItalic() {
		return this.italic;
	}

	public String getName() {
		return this.name;
	}

	public byte getRed() {
		return this.red;
	}

	public byte getSize() {
		return this.size;
	}

	public boolean getUnderline() {
		return this.underline;
	}

	public void setBlue(byte blue) {
		this.blue = blue;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setColorID(byte colorID) {
		this.colorID = colorID;
	}

	public void setGreen(byte green) {
		this.green = green;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRed(byte red) {
		this.red = red;
	}

	public void setSize(byte size) {
		this.size = size;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public String toString() {
		return new StringBuffer().append("|MN-").append("LobbyFont").append(
				"|mN-").append(this.msgNumber)
				.append("|r-").append(this.red).append("|b-").append(
						this.blue).append("|g-").append(this.green).append(
						"|n-").append(this.name).append("|s-").append(
						this.size).append("|b-").append(this.bold).append(
						"|i-").append(this.italic).append("|u-").append(
						this.underline).append("|cID-").append(this.colorID)
				.toString();
	}
}
