package messages;

import common.Message;

/**
 * The <code>PPFont</code> message contains font attributes.
 */
public class PPFont extends Message {

    private static final String MESSAGE_NAME = "PPFont"; // The message-name is stored to be printed in the toString

    /**
     * color and name are Strings stored without checks; a null value prints as null in toString.
     */
    private String color;

    private String name;

    /**
     * No unit or range is enforced, so zero and negative sizes are stored as given.
     */
    private int size;

    private boolean bold;

    private boolean italic;

    private boolean underline;

    public PPFont() {
	}

    /**
     * The three booleans bold, italic and underline come last in this fixed order; a swap compiles
     * silently, so match call sites to it.
     */
    public PPFont(int msgNumber, String color, String name, int size, boolean bold, boolean italic,
            boolean underline) {
        super(msgNumber);
        this.color = color;
        this.name = name;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor.
     */
    public PPFont(String color, String name, int size, boolean bold, boolean italic,
            boolean underline) {
        this.color = color;
        this.name = name;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the bold
     */
    public boolean getBold() {
        return bold;
    }

    /**
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * @return the italic
     */
    public boolean getItalic() {
        return italic;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }

    /**
     * @return the underline
     */
    public boolean getUnderline() {
        return underline;
    }

    /**
     * @param bold the bold to set
     */
    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * @param color the color to set
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * @param italic the italic to set
     */
    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param size the size to set
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * @param underline the underline to set
     */
    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    /**
     * The toString is overriden for debugging and printing.
     */
    public String toString() {
        // Tags are the initials of the fields, so |c- is color and |n- is name.
        return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append(

        "|mN-").append(msgNumber).append(

        "|c-").append(color).append(

        "|n-").append(name).append(

        "|s-").append(size).append(

        "|b-").append(bold).append(

        "|i-").append(italic).append(

        "|u-").append(underline).toString();
    }

}
