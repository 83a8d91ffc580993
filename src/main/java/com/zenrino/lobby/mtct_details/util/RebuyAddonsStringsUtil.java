/*
 * Builds the subtitle text that describes a tournament's rebuy and add-on rules. It picks one
 * format template from RR_basepokerapp.string, fetches it through ResourcesManager.getString and
 * fills it with counts from a PGPokerTourneyRebuyAddonsEntry. The only public entry sends
 * sync-break entries to createRebuyAddOnTextForSyncBreaks and the rest to createRebuyAddonText,
 * and each of those hands multi-break or multi-unit cases to createRebuyAddOnTextForNBreaks or
 * createRebuyAddOnTextForSyncBreaksForNHours. Every helper makes the same two-level choice, first
 * on the max add-on count and then on the max rebuy count, reading 0 as unlimited, a value above 1
 * as a set number and any other value as the single case. All methods are static and no state is
 * shared, so only the branch order inside each method matters.
 */
package com.zenrino.lobby.mtct_details.util;

import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyRebuyAddonsEntry;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

/**
 * Has only static methods and no fields, so nothing needs an instance.
 */
public class RebuyAddonsStringsUtil {

	/**
	 * isSyncBreak alone chooses between the sync and non-sync families. A null daymodel throws a
	 * NullPointerException at the first getter in either path. The result can be an empty string,
	 * for example when showAddon is false on the non-sync path, so callers must be able to show
	 * nothing.
	 */
	public static String createRebuyAddonSubtitleText(PGPokerTourneyRebuyAddonsEntry daymodel, boolean isSyncBreak, boolean showAddon) {
		return isSyncBreak ? createRebuyAddOnTextForSyncBreaks(daymodel, showAddon) : createRebuyAddonText(daymodel, showAddon);
	}
	
	/**
	 * Break numbers above 1 go to the N-breaks variant. A break number of 1, 0 or a negative value
	 * falls through to the plain templates, which take no break number. Example: break number 1,
	 * add-ons 0 and rebuys 2 reach the N rebuys with unlimited add-ons template, filled with 2.
	 */
	private static String createRebuyAddonText(PGPokerTourneyRebuyAddonsEntry daymodel, boolean showAddon) {
		if (daymodel.getRebuyEndBreakNumber() > 1) {
			return createRebuyAddOnTextForNBreaks(daymodel, showAddon);
		}
		
		// When showAddon is false this method returns an empty string whatever the rebuy settings.
		// The sync path differs, because it has its own no-add-on templates.
		if (showAddon) {
			// An add-on count of 0 means unlimited and a count above 1 is a set number. The final
			// else takes 1 and also any negative value, and the rebuy count below is split the
			// same way.
			if (daymodel.getMaxAddonCount() == 0) { // Unlim addons
				if (daymodel.getMaxRebuyCount() == 0) { // Unlim rebuys, unlim addons
					// Unlimited rebuys with unlimited add-ons need no numbers, so the template is
					// returned as fetched, without String.format.
					return ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_unlimrebuyaddon);
				} else if (daymodel.getMaxRebuyCount() > 1) { // N rebuys, unlim addons
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuysynlimaddon), daymodel.getMaxRebuyCount());
				} else { // 1 rebuys, unlim addons
					// The single-rebuy templates still receive the rebuy count. String.format
					// ignores arguments that a template does not reference, so passing the count
					// does not fail if the template has no placeholder for it.
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuysynlimaddon), daymodel.getMaxRebuyCount());
				}
			} else if (daymodel.getMaxAddonCount() > 1) {
				if (daymodel.getMaxRebuyCount() == 0) { // Unlim rebuys, N addons
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_ulimrebuysnaddons),
							daymodel.getMaxAddonCount());
				} else if (daymodel.getMaxRebuyCount() > 1) { // N rebuys, N addons
					// The arguments are the rebuy count and then the add-on count, and the
					// template's placeholders must expect them in that order.
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuysnaddons),
							daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
				}
				else { // 1 rebuys, N addons
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuysnaddons),
							daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
				}
			} else {
				if (daymodel.getMaxRebuyCount() == 0) { // Unlim rebuys, 1 addon
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_unlimrebuy1addon), daymodel.getMaxAddonCount());
				} else if (daymodel.getMaxRebuyCount() > 1) { // N rebuys, 1 addon
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuy1addon),
							daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
				} else { // 1 rebuy, 1 addon
					return String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuy1addon),
							daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
				}
			}
		} else {
			return "";
		}
	}

	/**
	 * Non-sync text for rebuys that end after more than one break, reached only from
	 * createRebuyAddonText with a break number above 1. The break number sits between the rebuy
	 * and add-on counts in the argument lists. For example, rebuys 3, break 2 and add-ons 1 pass
	 * (3, 2, 1) to the N rebuys template.
	 */
	private static String createRebuyAddOnTextForNBreaks(PGPokerTourneyRebuyAddonsEntry dayModel, boolean showAddon) {
		// Starts empty so that showAddon false returns an empty string, matching
		// createRebuyAddonText.
		String result="";
		if (showAddon) {
			int breaknumber = dayModel.getRebuyEndBreakNumber();
			if (dayModel.getMaxAddonCount() == 0) { // Unlim addons
				if (dayModel.getMaxRebuyCount() == 0) {// unlim rebuys, unlim addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_unlimrebuyaddonnbreaks), breaknumber);
				} else if (dayModel.getMaxRebuyCount() > 1) { // N rebuys, unlim addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuysynlimaddonnbreaks),
							dayModel.getMaxRebuyCount(), breaknumber);
				} else {
					// 1 rebuy, unlim addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuysynlimaddonnbreaks),
							dayModel.getMaxRebuyCount(), breaknumber);
				}
			} else if (dayModel.getMaxAddonCount() > 1) {
				// This N add-ons branch uses the same templates as createRebuyAddonText and passes
				// only the rebuy and add-on counts, with no break number.
				if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, N addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_ulimrebuysnaddons),
							dayModel.getMaxAddonCount());
				} else if (dayModel.getMaxRebuyCount() > 1) { // N rebuys, N addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuysnaddons),
							dayModel.getMaxRebuyCount(), dayModel.getMaxAddonCount());
				}
				else {
					// 1 rebuys, N addons
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuysnaddons),
							dayModel.getMaxRebuyCount(), dayModel.getMaxAddonCount());
				}
			} else {
				
				// In the single add-on case, the unlimited-rebuy template takes the break number
				// first and then the add-on count.
				if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_ulimrebuysnaddonsnbreaks),
							breaknumber, dayModel.getMaxAddonCount());
				} else if (dayModel.getMaxRebuyCount() > 1) {//N rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_nrebuysnaddonsnbreaks),
							dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());
				}
				else {
				//1rebuy
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_1rebuysnaddonsnbreaks),
							dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());
				}
			}
				
		}
		// Every branch assigns result, so the empty default is returned only when showAddon is
		// false.
		return result;
	}

	/**
	 * Sync text for rebuy periods longer than one unit. Three sources are tried in order: a
	 * positive break number fills the nhours templates, rebuy end mode 1 fills the minutes
	 * templates with getRebuyEndValue, and mode 2 fills the levels templates with the same value.
	 * If none of these matches, the empty string is returned.
	 */
	private static String createRebuyAddOnTextForSyncBreaksForNHours(PGPokerTourneyRebuyAddonsEntry dayModel, boolean showAddon) {
		String result = "";
		// A positive break number takes this branch even when the end mode is 1 or 2. The method
		// is reached with a break number above 1, or with a break number of 0 or less and an end
		// value above 1. In the second case the mode branches below apply.
		if (dayModel.getRebuyEndBreakNumber() > 0) {
			if (showAddon) {
				// Unlimited-rebuy templates get (breaknumber, addons), N-rebuy templates get
				// (rebuys, breaknumber, addons), and single-rebuy templates get the same three
				// arguments as N.
				int breaknumber = dayModel.getRebuyEndBreakNumber();
				if (dayModel.getMaxAddonCount() == 0) {   //unlim add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuyaddonnhours), breaknumber);
					} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuysynlimaddonnhours), dayModel.getMaxRebuyCount(), breaknumber);
					}
					else {
						//1 rebuy, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuysynlimaddonnhours), dayModel.getMaxRebuyCount(), breaknumber);
					}
				} else if (dayModel.getMaxAddonCount() > 1) { // limited add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, n addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_ulimrebuysnaddonsnhours), breaknumber, dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) { // n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuysnaddonsnhours),dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());
					}
					else {
						//1 rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuysnaddonsnhours),dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());

					}
				} else { // limited add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuy1addonnhours), breaknumber, dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuy1addonnhours), dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());
					}
					else {
						//1 rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy1addonnhours), dayModel.getMaxRebuyCount(), breaknumber, dayModel.getMaxAddonCount());
					}
				}
				
			} else { // No add-ons
				// Without add-ons the sync path still produces text, and the add-on count is
				// neither read nor passed.
				int breaknumber = dayModel.getRebuyEndBreakNumber();
				if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddonunlimrebuysnhours), breaknumber);
				} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddonnrebuysnhours), dayModel.getMaxRebuyCount(), breaknumber);
				} 
				else {
					//1rebuy
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddon1rebuynhours), dayModel.getMaxRebuyCount(), breaknumber);
				} 
			}
		} else if (dayModel.getRebuyEndMode() == 1) { 
			
			// In mode 1, getRebuyEndValue takes the place of the break number in each argument
			// list, in the same position. For example, rebuys 2, end value 30 and add-ons 0 pass
			// (2, 30) to the N rebuys, unlimited add-ons minutes template.
			if (showAddon) {
				if (dayModel.getMaxAddonCount() == 0) {   //unlim add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_unlimaddons_nmins), dayModel.getRebuyEndValue());
					} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_unlimaddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
					}
					else {
						//1 rebuy, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_unlimaddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
					}
				} else if (dayModel.getMaxAddonCount() > 1) { // limited add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, n addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_naddons_nmins), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) { // n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_naddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
					else {
						//1 rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_naddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
				} else { // limited add-ons
					// The final else takes an add-on count of 1 or a negative value. Its argument
					// order matches the N add-ons branch above.
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_1addon_nmins), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_1addon_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
					else {
						//1rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_1addon_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());

					}
				}
				
			} else { // Rebuys NO ADD-ONS ALLOWED
				if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_noaddons_nmins), dayModel.getRebuyEndValue());
				} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_noaddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
				}
				else {
					//1 rebuy
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_noaddons_nmins), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
				}					
			}
		} else if (dayModel.getRebuyEndMode() == 2) { 
			// Mode 2 mirrors mode 1 but uses the levels templates. For example, end value 4 with
			// unlimited rebuys and 3 add-ons passes (4, 3).
			if (showAddon) {
				if (dayModel.getMaxAddonCount() == 0) {   //unlim add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_unlimaddons_nlevels), dayModel.getRebuyEndValue());
					} else if (dayModel.getMaxRebuyCount() > 1) { // n rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_unlimaddons_nlevels), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
					}
					else {
						//1 rebuy, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_unlimaddons_nlevels), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
					}
					
				} else if (dayModel.getMaxAddonCount() > 1) { // limited add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys, n addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_naddons_nlevels), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_naddons_nlevels), dayModel.getMaxRebuyCount(),  dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
					else {
						//1 rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_naddons_nlevels), dayModel.getMaxRebuyCount(),  dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
				} else { // limited add-ons
					if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_1addon_nlevels), dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					} else if (dayModel.getMaxRebuyCount() > 1) { // n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_1addon_nlevels), dayModel.getMaxRebuyCount(),  dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
					else {
						//1 rebuy
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_1addon_nlevels), dayModel.getMaxRebuyCount(),  dayModel.getRebuyEndValue(), dayModel.getMaxAddonCount());
					}
				}
				
			} else { // NO ADD-ONS
				// No-add-on levels text. On this path the single-rebuy template receives only the
				// end value, as its first argument.
				if (dayModel.getMaxRebuyCount() == 0) { // unlim rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_noaddons_nlevels), dayModel.getRebuyEndValue());
				} else if (dayModel.getMaxRebuyCount() > 1) {//n rebuys
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_noaddons_nlevels), dayModel.getMaxRebuyCount(), dayModel.getRebuyEndValue());
				}
				else {
					//1 rebuy
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_noaddons_nlevels), dayModel.getRebuyEndValue());
				}					
			}
		}
		// Any end mode other than 1 or 2, together with a break number that is not positive,
		// leaves result empty.
		return result;
	}

	/**
	 * Sync text entry. A break number of exactly 1 uses the single-break templates in this method,
	 * and a break number above 1 goes to createRebuyAddOnTextForSyncBreaksForNHours. With no
	 * positive break number, the end value and end mode decide. An end value above 1 also goes to
	 * createRebuyAddOnTextForSyncBreaksForNHours, mode 2 with an end value of 1 or less uses the
	 * one-level templates, and anything else returns empty.
	 */
	private static String createRebuyAddOnTextForSyncBreaks(PGPokerTourneyRebuyAddonsEntry daymodel, boolean showAddon) {
		String result = "";
		if (daymodel.getRebuyEndBreakNumber() > 0) {
			// The delegated method checks again for a positive break number and so takes its break
			// branch, which means the tests here and there must stay in agreement.
			if (daymodel.getRebuyEndBreakNumber() > 1) {
				return createRebuyAddOnTextForSyncBreaksForNHours(daymodel, showAddon);
			}
			
			if (showAddon) {
				if (daymodel.getMaxAddonCount() == 0) { // Unlim addons
					if (daymodel.getMaxRebuyCount() == 0) { // Unlim rebuys, unlim addons
						// String.format with no arguments still parses the template. A literal
						// percent sign in it must be written as %%, and a placeholder that needs
						// an argument would throw MissingFormatArgumentException.
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuyaddon));
					} else if (daymodel.getMaxRebuyCount() > 1) { // N rebuys, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuysynlimaddon), daymodel.getMaxRebuyCount());
					} else {
						// 1 rebuy, unlim addons
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuysynlimaddon), daymodel.getMaxRebuyCount());
					}
				} else if (daymodel.getMaxAddonCount() > 1) {
					if (daymodel.getMaxRebuyCount() == 0) {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_ulimrebuysnaddons),
								daymodel.getMaxAddonCount());
					} else if (daymodel.getMaxRebuyCount() > 1) {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuysnaddons),
								daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
					}
					else {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuysnaddons),
								daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
					}
				} else {
					
					// In the single add-on case (count 1 or negative), the unlimited-rebuy
					// template gets the add-on count and the others get (rebuys, addons).
					if (daymodel.getMaxRebuyCount() == 0) {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuy1addon), daymodel.getMaxAddonCount());
					} else if (daymodel.getMaxRebuyCount() > 1) {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuy1addon),
								daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
					}
					else {
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy1addon),
								daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
					}
				}
				
			} else {
				
				// Unlike the non-sync path, showAddon false still yields text here, chosen by the
				// rebuy count alone.
				if (daymodel.getMaxRebuyCount() == 0) {
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddonunlimrebuys));
				} else if (daymodel.getMaxRebuyCount() > 1) {
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddonnrebuys), daymodel.getMaxRebuyCount());
				} 
				else {
					result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_noaddon1rebuy), daymodel.getMaxRebuyCount()); 
				} 
			}
		} else { 
			// Example: break number 0, end value 20 and mode 1 go on to
			// createRebuyAddOnTextForSyncBreaksForNHours, which skips its break branch and fills
			// the minutes templates with 20. Mode 1 with an end value of 1 or less passes neither
			// test and returns the empty string.
			if (daymodel.getRebuyEndValue() > 1) {
				return createRebuyAddOnTextForSyncBreaksForNHours(daymodel, showAddon);
			} 
			else if (daymodel.getRebuyEndMode() == 2) {  
				// One-level templates whose counts are all unlimited or single take no arguments.
				// Each set-number count is passed, with rebuys before add-ons.
				if (showAddon) {
					if (daymodel.getMaxAddonCount() == 0) {   //unlim add-ons
						if (daymodel.getMaxRebuyCount() == 0) { // unlim rebuys, unlim addons
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_unlimaddons_1level));
						} else if (daymodel.getMaxRebuyCount() > 1) {//n rebuys, unlim addons
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_unlimaddons_1level), daymodel.getMaxRebuyCount());
						}
						else {
							//1 rebuy, unlim addons
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_unlimaddons_1level));
						}
					} else if (daymodel.getMaxAddonCount() > 1) { // limited add-ons
						if (daymodel.getMaxRebuyCount() == 0) { // unlim rebuys, n addons
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_naddons_1level),daymodel.getMaxAddonCount());
						} else if (daymodel.getMaxRebuyCount() > 1) {//n rebuys
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_naddons_1level), daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
						}
						else {
							//1 rebuy
							result= String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_naddons_1level), daymodel.getMaxAddonCount());
						}
						
					} else { // limited add-ons
						if (daymodel.getMaxRebuyCount() == 0) { // unlim rebuys
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_1addon_1level));
						} else if (daymodel.getMaxRebuyCount() > 1) {//n rebuys
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_1addon_1level), daymodel.getMaxRebuyCount(), daymodel.getMaxAddonCount());
						}
						else {
							//1rebuy
							result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_1addon_1level));
						}
					}
					
				} else { 
					// No-add-on one-level text, where only the N rebuys case passes a number.
					if (daymodel.getMaxRebuyCount() == 0) { // unlim rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_unlimrebuys_noaddons_1level));
					} else if (daymodel.getMaxRebuyCount() > 1) {//n rebuys
						result = String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_nrebuys_noaddons_1level), daymodel.getMaxRebuyCount());
					}
					else {
						//1 rebuy
						result= String.format(ResourcesManager.getString(RR_basepokerapp.string.mtt_rebuyaddon_sync_1rebuy_noaddons_1level));
					}					
				}
			}
		}
		// Result stays empty only on the end-mode path, when the mode is not 2 and the end value
		// is 1 or less.
		return result;
	}
}
