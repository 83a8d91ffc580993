package com.zenrino.poker.pg.data;

import com.zenrino.poker.vo.Card;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PGCardParser {
    private static Map<Character, Card.Suit> suitMap = new HashMap<Character, Card.Suit>();
    private static Map<Character, Card.Value> valueMap = new HashMap<Character, Card.Value>();



    static {
        valueMap.put('X', Card.Value.FACE_DOWN);
        valueMap.put('A', Card.Value.ACE);
        valueMap.put('2', Card.Value.TWO);
        valueMap.put('3', Card.Value.THREE);
        valueMap.put('4', Card.Value.FOUR);
        valueMap.put('5', Card.Value.FIVE);
        valueMap.put('6', Card.Value.SIX);
        valueMap.put('7', Card.Value.SEVEN);
        valueMap.put('8', Card.Value.EIGHT);
        valueMap.put('9', Card.Value.NINE);
        valueMap.put('T', Card.Value.TEN);
        valueMap.put('J', Card.Value.JACK);
        valueMap.put('Q', Card.Value.QUEEN);
        valueMap.put('K', Card.Value.KING);



        suitMap.put('X', Card.Suit.NONE);
        suitMap.put('c', Card.Suit.CLUBS);
        suitMap.put('d', Card.Suit.DIAMONDS);
        suitMap.put('h', Card.Suit.HEARTS);
        suitMap.put('s', Card.Suit.SPADES);

    }

    /**
     * Creates a Card object based on a String. Any given string must follow pattern <FACEVALUE><SUIT>
     * Face values can be: X (face down), A, 2, 3, 4, 5, 6, 7, 8, 9, T, J, Q, K
     * Suits can be: X (none), c (clubs), d (diamonds), h (hearts), s (spades)
     *
     * @param card A string representation of the card
     * @return A Card object based on the string
     */
    public static Card fromString(String card){

        // Needs at least two characters: null throws NullPointerException and a shorter string
        // throws StringIndexOutOfBoundsException. Anything after the second character is ignored.
        char cardValueChar = card.charAt(0);
        char cardSuitChar = card.charAt(1);

        // Lookups are case-sensitive, with uppercase values and lowercase suits. An unmapped
        // character gives null for that part, which is passed to Card as is. "XX" gives a
        // face-down card with no suit.
        Card.Suit cardSuit = suitMap.get(cardSuitChar);
        Card.Value cardValue = valueMap.get(cardValueChar);
        return new Card(cardValue, cardSuit);
    }
    /**
     * The result has the input's length and order. A null element throws.
     */
    public static Card[] fromStrings(String[] cards){
        Card[] returnCards = new Card[cards.length];
        int i = 0;
        for (String card:cards) {
               returnCards[i] = fromString(card);
               ++i;
        }
        return returnCards;
    }

    /**
     * List form of the above, with the same length, order and failure rules.
     */
    public static Card[] fromStrings(List<String> cards) {
        Card[] returnCards = new Card[cards.size()];
        int i = 0;
        for (String card:cards) {
              returnCards[i] = fromString(card);
              ++i;
        }
        return returnCards;
    }

}
