/*
 * Holds the player's table preferences as a Gson-mapped value object: the auto-muck, blind and
 * ante posting, sound, vibration, four-colour deck and cash buy-in flags, and the BetButtonsValue
 * preset for each of two pre-flop and two post-flop bet buttons. Field initializers supply the
 * defaults. The copy constructor duplicates every field, so a caller can edit the copy and leave
 * the source unchanged.
 */
package com.zenrino.context.settings.vo.app;

import com.google.gson.annotations.SerializedName;

public class GameSettingsVo
{
    /**
     * The annotation sets the JSON key to auto-muck. The field is boxed, so unlike the primitive
     * flags it can hold null, and isAutoMuck then returns null.
     */
    @SerializedName("auto-muck")
    Boolean autoMuck = true;

    @SerializedName("auto-post-blind")
    Boolean autoPostBlind = true;

    /**
     * Without an annotation, Gson uses the field name autoPostAnte as the key. The primitive type
     * means it is never null, but setAutoPostAnte unboxes its argument and throws
     * NullPointerException if passed null.
     */
    private boolean autoPostAnte = true;

    @SerializedName("soundEnabled")
    boolean soundEnabled     = true;

    @SerializedName("vibrateEnabled")
    boolean vibrateEnabled   = false;

    @SerializedName("four-color-deck")
    boolean fourColorDeck    = true;

    private boolean useCashBuyInFirst = false;


    /**
     * The defaults make the pre-flop buttons 2.5 and 3 big blinds, and the post-flop buttons one
     * half and three quarters of the way along the min-to-max range used by
     * BetButtonsValue.calculateValue.
     */
    @SerializedName("pre-flop-button-2")
    BetButtonsValue preFlopButton2  = BetButtonsValue.BB_2_5;

    @SerializedName("pre-flop-button-3")
    BetButtonsValue preFlopButton3  = BetButtonsValue.BB_3;

    @SerializedName("post-flop-button-2")
    BetButtonsValue postFlopButton2 = BetButtonsValue.POT_0_5;

    @SerializedName("post-flop-button-3")
    BetButtonsValue postFlopButton3 = BetButtonsValue.POT_0_75;

    /**
     * Gson can construct objects through this no-argument constructor, so keys missing from the
     * JSON keep the initializer defaults instead of becoming zero or null.
     */
    public GameSettingsVo()
    {
    }

    /**
     * Copies references field by field. The copy and the source share no mutable state, because
     * Boolean and enum values are immutable. A null argument throws NullPointerException on the
     * first read.
     */
    public GameSettingsVo(GameSettingsVo data)
    {
        autoMuck = data.autoMuck;
        autoPostBlind = data.autoPostBlind;
        autoPostAnte = data.autoPostAnte;
        soundEnabled = data.soundEnabled;
        vibrateEnabled = data.vibrateEnabled;
        fourColorDeck = data.fourColorDeck;
        useCashBuyInFirst = data.useCashBuyInFirst;

        preFlopButton2 = data.preFlopButton2;
        preFlopButton3 = data.preFlopButton3;
        postFlopButton2 = data.postFlopButton2;
        postFlopButton3 = data.postFlopButton3;
    }

    public void setAutoMuck(Boolean autoMuck)
    {
        this.autoMuck = autoMuck;
    }

    public Boolean isAutoMuck()
    {
        return autoMuck;
    }

    public Boolean isAutoPostBlind()
    {
        return autoPostBlind;
    }

    public void setAutoPostBlind(Boolean autoPostBlind)
    {
        this.autoPostBlind = autoPostBlind;
    }

    public void setAutoPostAnte(Boolean autoPostAnte)
    {
        this.autoPostAnte = autoPostAnte;
    }

    /**
     * Boxes the primitive field, so unlike isAutoMuck and isAutoPostBlind this never returns null.
     */
    public Boolean isAutoPostAnte()
    {
        return autoPostAnte;
    }

    public boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled)
    {
        this.soundEnabled = soundEnabled;
    }

    public boolean isVibrateEnabled()
    {
        return vibrateEnabled;
    }

    public void setVibrateEnabled(boolean vibrateEnabled)
    {
        this.vibrateEnabled = vibrateEnabled;
    }

    public boolean isFourColorDeck()
    {
        return fourColorDeck;
    }

    public void setFourColorDeck(boolean fourColorDeck)
    {
        this.fourColorDeck = fourColorDeck;
    }

    public boolean isUseCashBuyInFirst()
    {
        return useCashBuyInFirst;
    }

    public void setUseCashBuyInFirst(boolean useCashBuyInFirst)
    {
        this.useCashBuyInFirst = useCashBuyInFirst;
    }

    public BetButtonsValue getPreFlopButton2()
    {
        return preFlopButton2;
    }

    public void setPreFlopButton2(BetButtonsValue preFlopButton2)
    {
        this.preFlopButton2 = preFlopButton2;
    }

    public BetButtonsValue getPreFlopButton3()
    {
        return preFlopButton3;
    }

    public void setPreFlopButton3(BetButtonsValue preFlopButton3)
    {
        this.preFlopButton3 = preFlopButton3;
    }

    public BetButtonsValue getPostFlopButton2()
    {
        return postFlopButton2;
    }

    public void setPostFlopButton2(BetButtonsValue postFlopButton2)
    {
        this.postFlopButton2 = postFlopButton2;
    }

    public BetButtonsValue getPostFlopButton3()
    {
        return postFlopButton3;
    }

    public void setPostFlopButton3(BetButtonsValue postFlopButton3)
    {
        this.postFlopButton3 = postFlopButton3;
    }
}
