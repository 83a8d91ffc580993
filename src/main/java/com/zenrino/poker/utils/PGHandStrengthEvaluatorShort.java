/*
 * Turns a StringEx message into display text for a poker hand strength. The constructor fills
 * three lookup tables once, and build only reads them afterwards. A negative template ID is passed
 * to StringExUtils.makeString together with the stored resolver. Any other ID is looked up as a
 * hand-strength resource key. For the hand kinds listed in stringsWithCardParam, the first
 * parameter is also looked up as a card-name key and appended after a space.
 */
package com.zenrino.poker.utils;

import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.LoggerD;

import common.StringEx;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-call state, since every field is set up in the constructor and build never writes
 * to one.
 */
public class PGHandStrengthEvaluatorShort {
	
	/**
	 * Maps a card-value parameter to a card-name resource key. Each rank has two keys, so several
	 * values give the same name.
	 */
	private Map<Integer, String> stringExCardValueMap;
	
	/**
	 * Maps a template ID to a hand-strength resource key, and many IDs share one key. An ID
	 * missing from this map makes build log a warning and return null.
	 */
	private Map<Integer, String> stringExToStrengthMap;
	
	/**
	 * Resource keys of the hand kinds whose text is followed by a card name: high card, pair,
	 * three of a kind and four of a kind. For any other kind, such as two pairs or flush, build
	 * ignores the parameters.
	 */
	private Set<String> stringsWithCardParam;
	
	private LoggerD.Log log = LoggerD.getLogger(this.getClass().getSimpleName());
			
	/**
	 * Used only when a message has a negative template ID; the tables are never consulted in that
	 * case.
	 */
	private final StringExResolver stringExResolver;
	
	public PGHandStrengthEvaluatorShort(StringExResolver stringExResolver){		
		this.stringExResolver = stringExResolver;
		// The tables must be filled before build runs, so they are filled here rather than on
		// first use.
		initializeMaps();
	}
	
	/**
	 * Example: template 10846 maps to the pair key, which is in stringsWithCardParam, and
	 * parameter 10076 maps to the jack key, so the result is the pair text, a space and the jack
	 * text. If the parameter list is empty or its first value is not in the card map, only the
	 * pair text is returned. An unmapped template ID gives null.
	 */
	public String build(StringEx stringEx) {
		// A negative ID skips all three tables, so the output here depends only on makeString and
		// the resolver.
		if (stringEx.getTemplateID() < 0) {
			return StringExUtils.makeString(stringEx, stringExResolver, true);
		}

		String handStrRes = stringExToStrengthMap.get(stringEx.getTemplateID());
		
		if (handStrRes == null) {
			if (log.isLoggableW()) {
				log.w("no hand strength mapped for literal id: " + stringEx.getTemplateID());
			}
			// Callers receive null rather than an empty string and have to handle it.
			return null;
		}
		
		String highCardRes = null;
		// The size check keeps get(0) from running on an empty parameter list. Later parameters
		// are never read.
		if (stringsWithCardParam.contains(handStrRes) && stringEx.getParameterValues().size() > 0) {
			// The cast throws ClassCastException if the first parameter is not an Integer. A null
			// value passes the cast and then simply finds no card name.
			Integer value = (Integer)stringEx.getParameterValues().get(0);
			highCardRes = stringExCardValueMap.get(value);
		}
		
		// This covers both the kinds that take no card and a card value that is not mapped, so the
		// hand text is shown on its own either way.
		if (highCardRes == null) {
			return ResourcesManager.getString(handStrRes);
		}
		// Both keys are resolved separately and joined with one space, so the word order is fixed
		// here and not by the resource text.
		return ResourcesManager.getString(handStrRes) + " " + ResourcesManager.getString(highCardRes);
		
	}

	/**
	 * Each HashMap.put replaces any earlier value for the same key. A repeated ID would therefore
	 * silently keep only its last mapping, so new IDs must be checked against the ones already
	 * listed.
	 */
	private void initializeMaps() {
		stringExToStrengthMap = new HashMap<Integer, String>();
		stringExToStrengthMap.put(10082, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(10594, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(12667, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(12605, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(11347, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(10392, RR_basepokerapp.string.table_hand_eval_high_card);
		stringExToStrengthMap.put(11697, RR_basepokerapp.string.table_hand_eval_high_card);
		
		stringExToStrengthMap.put(10846, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(12762, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(11172, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(11097, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(10404, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(10249, RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringExToStrengthMap.put(10658, RR_basepokerapp.string.table_hand_eval_hand_pair);
		
		stringExToStrengthMap.put(11876, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(11732, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(11844, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(11601, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(12354, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(11684, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(12352, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(11591, RR_basepokerapp.string.table_hand_eval_two_pairs);
		stringExToStrengthMap.put(12702, RR_basepokerapp.string.table_hand_eval_two_pairs);
		
		stringExToStrengthMap.put(10144, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(12503, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(12731, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(10346, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(11634, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(11211, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(12649, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringExToStrengthMap.put(11398, RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		
		stringExToStrengthMap.put(11754, RR_basepokerapp.string.table_hand_eval_straight);
		stringExToStrengthMap.put(10691, RR_basepokerapp.string.table_hand_eval_straight);
		stringExToStrengthMap.put(10255, RR_basepokerapp.string.table_hand_eval_straight);
		stringExToStrengthMap.put(10451, RR_basepokerapp.string.table_hand_eval_straight);
		
		stringExToStrengthMap.put(12647, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(12020, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(10171, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(11807, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(10517, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(11119, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(11212, RR_basepokerapp.string.table_hand_eval_flush);
		stringExToStrengthMap.put(10790, RR_basepokerapp.string.table_hand_eval_flush);
		
		stringExToStrengthMap.put(11166, RR_basepokerapp.string.table_hand_eval_full_house);
		stringExToStrengthMap.put(12382, RR_basepokerapp.string.table_hand_eval_full_house);
		stringExToStrengthMap.put(11994, RR_basepokerapp.string.table_hand_eval_full_house);
		stringExToStrengthMap.put(10207, RR_basepokerapp.string.table_hand_eval_full_house);
		stringExToStrengthMap.put(12117, RR_basepokerapp.string.table_hand_eval_full_house);
		 
		stringExToStrengthMap.put(10381, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(11238, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(10126, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(12067, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(10821, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(10461, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(11862, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		stringExToStrengthMap.put(11936, RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
		 
		stringExToStrengthMap.put(11110, RR_basepokerapp.string.table_hand_eval_royal_flush);
		stringExToStrengthMap.put(12400, RR_basepokerapp.string.table_hand_eval_royal_flush);
		stringExToStrengthMap.put(11032, RR_basepokerapp.string.table_hand_eval_royal_flush);
		stringExToStrengthMap.put(11942, RR_basepokerapp.string.table_hand_eval_royal_flush);
		
		stringExToStrengthMap.put(10648, RR_basepokerapp.string.table_hand_eval_straight_flush);
		stringExToStrengthMap.put(11232, RR_basepokerapp.string.table_hand_eval_straight_flush);
		stringExToStrengthMap.put(10213, RR_basepokerapp.string.table_hand_eval_straight_flush);
		stringExToStrengthMap.put(11562, RR_basepokerapp.string.table_hand_eval_straight_flush);
		
		// Card values are a separate table from template IDs, so the same number could appear in
		// both without a clash.
		stringExCardValueMap = new HashMap<Integer, String>();
		stringExCardValueMap.put(10985, RR_basepokerapp.string.table_cards_ace);
		stringExCardValueMap.put(11333, RR_basepokerapp.string.table_cards_ace);
		stringExCardValueMap.put(11810, RR_basepokerapp.string.table_cards_two);
		stringExCardValueMap.put(10417, RR_basepokerapp.string.table_cards_two);
		stringExCardValueMap.put(10767, RR_basepokerapp.string.table_cards_three);
		stringExCardValueMap.put(12646, RR_basepokerapp.string.table_cards_three);
		stringExCardValueMap.put(11931, RR_basepokerapp.string.table_cards_four);
		stringExCardValueMap.put(12745, RR_basepokerapp.string.table_cards_four);
		stringExCardValueMap.put(12391, RR_basepokerapp.string.table_cards_five);
		stringExCardValueMap.put(11952, RR_basepokerapp.string.table_cards_five);
		stringExCardValueMap.put(10384, RR_basepokerapp.string.table_cards_six);
		stringExCardValueMap.put(11378, RR_basepokerapp.string.table_cards_six);
		stringExCardValueMap.put(12255, RR_basepokerapp.string.table_cards_seven);
		stringExCardValueMap.put(10246, RR_basepokerapp.string.table_cards_seven);
		stringExCardValueMap.put(12310, RR_basepokerapp.string.table_cards_eight);
		stringExCardValueMap.put(10868, RR_basepokerapp.string.table_cards_eight);
		stringExCardValueMap.put(11986, RR_basepokerapp.string.table_cards_nine);
		stringExCardValueMap.put(12077, RR_basepokerapp.string.table_cards_nine);
		stringExCardValueMap.put(10668, RR_basepokerapp.string.table_cards_ten);
		stringExCardValueMap.put(12552, RR_basepokerapp.string.table_cards_ten);
		stringExCardValueMap.put(11581, RR_basepokerapp.string.table_cards_jack);
		stringExCardValueMap.put(10076, RR_basepokerapp.string.table_cards_jack);
		stringExCardValueMap.put(10968, RR_basepokerapp.string.table_cards_queen);
		stringExCardValueMap.put(10945, RR_basepokerapp.string.table_cards_queen);
		stringExCardValueMap.put(10508, RR_basepokerapp.string.table_cards_king);
		stringExCardValueMap.put(10876, RR_basepokerapp.string.table_cards_king);
		
		// Only keys added here take a card name. A new hand kind that needs one must be added here
		// as well as to stringExToStrengthMap.
		stringsWithCardParam = new HashSet<String>();
		stringsWithCardParam.add(RR_basepokerapp.string.table_hand_eval_high_card);
		stringsWithCardParam.add(RR_basepokerapp.string.table_hand_eval_hand_pair);
		stringsWithCardParam.add(RR_basepokerapp.string.table_hand_eval_three_of_a_kind);
		stringsWithCardParam.add(RR_basepokerapp.string.table_hand_eval_four_of_a_kind);
	}
}
