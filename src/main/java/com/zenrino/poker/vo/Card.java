package com.zenrino.poker.vo;

import java.io.Serializable;

/**
 * One playing card: a face value and a suit. Face-down cards (value and suit unknown) have no
 * index; the others are numbered 0..51 as suit * 13 + face, with faces from two up to ace and
 * suits clubs, diamonds, hearts, spades, the order the card atlas and the hand recorder use.
 */
public class Card implements Serializable {

    /** Face values; FACE_DOWN is a hidden card. */
    public enum Value {
        FACE_DOWN, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE
    }

    /** Suits; NONE is the suit of a hidden card. */
    public enum Suit {
        NONE, CLUBS, DIAMONDS, HEARTS, SPADES
    }

    /** A hidden card. */
    public static final Card FACE_DOWN = new Card(Value.FACE_DOWN, Suit.NONE);

    public final Value value;
    public final Suit suit;

    public Card(Value value, Suit suit) {
        this.value = value;
        this.suit = suit;
    }

    /**
     * Index of the card in 0..51 (suit * 13 + face, two = 0, ace = 12), or -1 for a hidden card.
     */
    public int getTotalCardValue() {
        if (value == null || suit == null || value == Value.FACE_DOWN || suit == Suit.NONE) {
            return -1;
        }
        return (suit.ordinal() - 1) * 13 + (value.ordinal() - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Card && ((Card) o).value == value && ((Card) o).suit == suit;
    }

    @Override
    public int hashCode() {
        return getTotalCardValue();
    }

    @Override
    public String toString() {
        return value + " of " + suit;
    }
}
