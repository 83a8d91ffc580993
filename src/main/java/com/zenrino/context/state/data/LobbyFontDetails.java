package com.zenrino.context.state.data;

/**
 * One lobby text colour the server defines (TableColorDetailsList): id and RGB as signed bytes.
 */
public class LobbyFontDetails {
    private byte colorID;
    private byte red;
    private byte green;
    private byte blue;

    public void setColorID(byte colorID) { this.colorID = colorID; }

    public byte getRed() { return red; }
    public void setRed(byte red) { this.red = red; }

    public byte getGreen() { return green; }
    public void setGreen(byte green) { this.green = green; }

    public byte getBlue() { return blue; }
    public void setBlue(byte blue) { this.blue = blue; }
}
