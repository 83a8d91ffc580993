/*
 * Turns deal-making messages into view objects and back again, and supplies the payout arithmetic,
 * formatting and validation used while players edit a deal. toDealMakingDetailsVo builds or
 * refreshes a DealMakingDetailsVo from a details message and files each payout list into its
 * custom, chip-count or post-deal slot by payout id 1, 2 or 3. confirmDealtoDealMakingDetailsVo
 * and toDealPayoutDataToDealMakingDetailsVo then layer confirmation or selection messages onto
 * that same object. The helpers read and change its lists in place. createSelectedPayout turns the
 * list for the chosen tab back into an outgoing message, using the same 1/2/3 ids.
 */
package com.zenrino.poker.mtct.pg.dealmaking.vo;

import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.utils.NumberFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import messages.DealMakingConfirmData;
import messages.DealMakingDetails;
import messages.DealMakingPayoutData;
import messages.DealMakingPostDealPayout;
import messages.DealMakingSelectedPayout;
import messages.DealMakingTrnyRank;
import messages.DealPlayerData;
import messages.Payout;

public class DealMakingConvertUtils {

	// Payout types: 1 = custom, 2 = chip count, 3 = post deal.
	public static DealMakingDetailsVo toDealMakingDetailsVo(DealMakingDetails dealDetails,DealMakingDetailsVo dealMakingDetailsVo, BaseMessagesHandler mBasehandler , NumberFormatter dolarConverter) {
		List<DealMakingPayoutDataVo> payoutDataVo = null;
		List<DealMakingPayoutData> payoutData = dealDetails.getPayoutData();
		payoutDataVo = new ArrayList<DealMakingPayoutDataVo>();
		// Defaults to chip count (2). The loop replaces it with the id of the last non-null entry
		// whose payout list is non-empty. For example, entries with ids 1 (empty), 2 (three
		// payouts) and 3 (empty) give 2, and 3 wins if it also has payouts.
		byte payoutType = 2;
		for (DealMakingPayoutData dealMakingPayoutData : payoutData) {
			payoutDataVo.add(toDealPayoutDataVo(dealMakingPayoutData));
			if (dealMakingPayoutData != null && dealMakingPayoutData.getPayouts().size() > 0) {
				payoutType = dealMakingPayoutData.getPayoutId();
			}
		}
		List<DealPlayerDataVo> dealPlayerDataVo = null;
		List<DealPlayerData> playerData = dealDetails.getPlayerData();

		dealPlayerDataVo =	 new  ArrayList<DealPlayerDataVo>();
		for (DealPlayerData dealMakingPayoutData : playerData) {
			dealPlayerDataVo.add(toDealPlayerDataVo(dealMakingPayoutData));
		}

		// An existing object is updated in place, so fields set only elsewhere, such as
		// hasResponded or the confirmed player count, keep their values. A new object is built
		// only when none is passed. Either way the confirmed flag ends up false.
		if (dealMakingDetailsVo != null) {

			dealMakingDetailsVo.setPlayerType(dealDetails.getPlayerType());
			dealMakingDetailsVo.setPayoutData(payoutDataVo);
			dealMakingDetailsVo.setDealMakingTime(dealDetails.getDealMakingTime());
			dealMakingDetailsVo.setRemainingPrizePool(dealDetails.getRemainingprizePool());
			dealMakingDetailsVo.setPlayerDataVo(dealPlayerDataVo);
			dealMakingDetailsVo.setChipLeaderSeatNo(dealDetails.getChipLeaderSeatNo());
			dealMakingDetailsVo.setTotalChips(totalChipCount(dealPlayerDataVo));
			dealMakingDetailsVo.setPayoutType(payoutType);
			dealMakingDetailsVo.setDealMakingConfirmedData(false);
		}else{
			dealMakingDetailsVo = new DealMakingDetailsVo(dealDetails.getPlayerType(), payoutDataVo, 
					dealDetails.getDealMakingTime(), dealDetails.getRemainingprizePool(), dealPlayerDataVo, dealDetails.getChipLeaderSeatNo(),payoutType,false);					
		}

		// Totals are recomputed from the object's own player list so both branches end with the
		// same sums. For example, players with 5000 and 3000 chips and payouts of 12000 and 8000
		// cents give totals of 8000 chips and 20000 cents.
		long totalChip = 0;		
		long totalPayout = 0;
		for (DealPlayerDataVo dealPlayerDataVo2 : dealMakingDetailsVo.getPlayerDataVo()) {
			totalChip = totalChip + dealPlayerDataVo2.getChipCount() ;
			totalPayout = totalPayout + dealPlayerDataVo2.getGamePayoutinCents();
		}
		dealMakingDetailsVo.setTotalChips(totalChip);
		dealMakingDetailsVo.setTotalPayoutInCents(totalPayout);
		dealMakingDetailsVo.setBaseMessagesHandler(mBasehandler);
		// The deal-making time is in server time and is converted to local time through the
		// handler, so mBasehandler must not be null.
		dealMakingDetailsVo.setDealMakingEndTime(mBasehandler.serverTimeToLocal(dealMakingDetailsVo.getDealMakingTime()));
		// Each converted payout list is routed into its per-type slot. Ids other than 1, 2 and 3
		// are ignored, and if an id repeats, the later entry overwrites the earlier one.
		for(DealMakingPayoutDataVo dealMakingPayoutData:dealMakingDetailsVo.getPayoutData()) {
			switch (dealMakingPayoutData.getPayoutId()) {
			case 1:
				dealMakingDetailsVo.setCustomPayouts(dealMakingPayoutData.getPayouts());
				break;
			case 2:
				dealMakingDetailsVo.setChipCountPayouts(dealMakingPayoutData.getPayouts());
				break;
			case 3:									            	
				dealMakingDetailsVo.setPostDealPayouts(dealMakingPayoutData.getPayouts());
				break;
			}
		}

		// The formatter is replaced only when one is given, so passing null keeps the formatter a
		// reused object already had.
		if(dolarConverter!=null) {
			dealMakingDetailsVo.setNumberFormatter(dolarConverter);
		}		
		return dealMakingDetailsVo;
	}

	public static DealMakingDetailsVo confirmDealtoDealMakingDetailsVo(DealMakingConfirmData dealDetails,DealMakingDetailsVo dealMakingDetailsVo, BaseMessagesHandler mBasehandler , NumberFormatter dolarConverter) {
		// The base conversion runs first because it resets the confirmed flag and the payout
		// slots. The lines below then override those with the confirmation message's own lists,
		// type and response state, and set the flag to true.
		DealMakingDetailsVo mVo = toDealMakingDetailsVo(dealDetails.getDealMakingDetails(), dealMakingDetailsVo, mBasehandler, dolarConverter);
		mVo.setPostDealPayouts(toDealMakingPostDealPayout(dealDetails.getPostDealPayout()));
		mVo.setCustomPayouts(toDealMakingPayout(dealDetails.getCustomPayout()));
		mVo.setPayoutType(dealDetails.getPayoutType());
		mVo.setHasResponded(dealDetails.getHasResponded());
		mVo.setConfirmedPlayerCount(dealDetails.getConfirmedPlayers());
		mVo.setDealMakingConfirmedData(true);
		return  mVo;
	}



	/**
	 * Applies a selected payout to the view object. Type 1 replaces the custom list. Type 2 clears
	 * the custom and post-deal lists and leaves the chip-count list as the source. Type 3 is
	 * applied only when it carries at least one payout. Any other type returns the object
	 * unchanged.
	 */
	public static DealMakingDetailsVo toDealPayoutDataToDealMakingDetailsVo(DealMakingSelectedPayout dealMakingPayoutData,DealMakingDetailsVo mVo) {
		switch (dealMakingPayoutData.getPayoutType()) {
		case 1:
			mVo.setCustomPayouts(toDealMakingPayout(dealMakingPayoutData.getPayouts()));
			mVo.setPayoutType(dealMakingPayoutData.getPayoutType());		
			break;
		case 2:
			mVo.setCustomPayouts(null);
			mVo.setPostDealPayouts(null);
			mVo.setPayoutType(dealMakingPayoutData.getPayoutType());		
			break;
		case 3:
			if (dealMakingPayoutData != null && dealMakingPayoutData.getPayouts() != null && dealMakingPayoutData.getPayouts().size() > 0) {
				mVo.setPayoutType(dealMakingPayoutData.getPayoutType());		


				mVo.setPostDealPayouts(toDealMakingPostDealPayout(dealMakingPayoutData.getPayouts()));
			}
			break;
		}		

		return mVo;
	}



	public static DealMakingPayoutDataVo toDealPayoutDataVo(DealMakingPayoutData dealMakingPayoutData) {

		List<DealMakingPayoutVo> mDealMakingPayoutVo = null;
		// Id 3 carries place-based post-deal records and every other id carries seat-based
		// payouts. Both are mapped to the same DealMakingPayoutVo shape.
		if(dealMakingPayoutData.getPayoutId() == 3)
			mDealMakingPayoutVo = toDealMakingPostDealPayout(dealMakingPayoutData.getPayouts()); 
		else
			mDealMakingPayoutVo = toDealMakingPayout(dealMakingPayoutData.getPayouts()); 		


		return new DealMakingPayoutDataVo(dealMakingPayoutData.getPayoutTitle(), mDealMakingPayoutVo, dealMakingPayoutData.getPayoutId());
	}    
	public static List<DealMakingPayoutVo> toDealMakingPayout(List<Payout> mPayout) {
		List<DealMakingPayoutVo> mDealMakingPayoutVo = new ArrayList<DealMakingPayoutVo>();
		for (Payout payout : mPayout) {
			mDealMakingPayoutVo.add(toDealMakingPayoutVo(payout));

		}

		return mDealMakingPayoutVo;
	}
	public static List<DealMakingPayoutVo> toDealMakingPostDealPayout(List<DealMakingPostDealPayout> mDealMakingPostDealPayout) {
		List<DealMakingPayoutVo> mDealMakingPayoutVo = new ArrayList<DealMakingPayoutVo>();
		for (DealMakingPostDealPayout dealMakingPostDealPayout : mDealMakingPostDealPayout) {
			mDealMakingPayoutVo.add(toDealMakingPayoutPostDealVo(dealMakingPostDealPayout));

		}

		return mDealMakingPayoutVo;
	}

	public static DealMakingPayoutVo toDealMakingPayoutVo (Payout payout) {
		return new DealMakingPayoutVo(payout.getSeatNo(), payout.getPayoutInPercentage(), payout.getPayoutInCents());
	}

	public static DealMakingPayoutVo toDealMakingPayoutPostDealVo (DealMakingPostDealPayout payout) {
		// The finishing place is stored in the seat-number slot, narrowed to short, so later code
		// treats post-deal entries as indexed by place.
		return new DealMakingPayoutVo((short)payout.getPlace(), payout.getPayoutinPercentage(), payout.getPayoutInCents());
	}

	public static DealPlayerDataVo toDealPlayerDataVo (DealPlayerData dealPlayerData) {
		return new DealPlayerDataVo(dealPlayerData.getSeatNo(), dealPlayerData.getChipCount(), dealPlayerData.getGamePayoutinCents(), dealPlayerData.getGamePayoutInPercent());
	}
	/**
	 * Sums in a long so that large stacks across all players add up without int overflow.
	 */
	public static long totalChipCount(List<DealPlayerDataVo> dealPlayerDataVo) {
		long totalchip = 0;
		for(DealPlayerDataVo mDealPlayerDataVo:dealPlayerDataVo) {
			totalchip = totalchip + mDealPlayerDataVo.getChipCount();
		}
		return totalchip;
	}


	/**
	 * Seeds the custom list from the chip-count list only when the custom list is null or empty. A
	 * non-empty custom list is left untouched so that edits survive repeated calls.
	 */
	public static void deepCopyChipPayoutToCustomPayoutListVo(DealMakingDetailsVo mDealMakingDetailsVo) {

		if(mDealMakingDetailsVo.getCustomPayouts()!=null) {
			if(mDealMakingDetailsVo.getCustomPayouts().size()>0) {
				return;
			}
		}

		List<DealMakingPayoutVo> customPayouts = new ArrayList<>();
		for (DealMakingPayoutVo dealMakingPayoutVo : mDealMakingDetailsVo.getChipCountPayouts()) {						
			customPayouts.add(new DealMakingPayoutVo(dealMakingPayoutVo.getSeatNo(), (short)dealMakingPayoutVo.getPayoutInPercentage(), dealMakingPayoutVo.getPayoutInCents()));

		}
		mDealMakingDetailsVo.setCustomPayouts(customPayouts);
	}	

	/**
	 * Builds one zeroed post-deal entry per chip-count entry, with place set to seat number plus
	 * one, and switches the payout type to 3. For example, chip-count seats 0, 1 and 2 become
	 * places 1, 2 and 3, each at 0% and 0 cents.
	 */
	public static void resetPostDealPayoutVo(DealMakingDetailsVo mDealMakingDetailsVo) {		
		long remainingPrizePoolInCustom = getRemainingPrizePoolInCustom(mDealMakingDetailsVo);
		List<DealMakingPayoutVo> postDealPayout = new ArrayList<>();
		for (DealMakingPayoutVo dealMakingPayoutVo : mDealMakingDetailsVo.getChipCountPayouts()) {						
			float calculatePostDealUserCentValue = calculatePostDealUserCentValue(remainingPrizePoolInCustom, dealMakingPayoutVo);			
			postDealPayout.add(new DealMakingPayoutVo((short) (dealMakingPayoutVo.getSeatNo()+1), 0.0f, 0L));
		}
		mDealMakingDetailsVo.setPostDealPayouts(postDealPayout);
		mDealMakingDetailsVo.setPayoutType(3);

	}

	/**
	 * Empties the post-deal list instead of rebuilding it, and still marks post deal as the active
	 * type.
	 */
	public static void resetPostDealPayoutVoOnCancel(DealMakingDetailsVo mDealMakingDetailsVo) {		
		List<DealMakingPayoutVo> postDealPayout = new ArrayList<>();
		mDealMakingDetailsVo.setPostDealPayouts(postDealPayout );
		mDealMakingDetailsVo.setPayoutType(3);

	}

	/**
	 * Returns a new list and leaves the view object unchanged. Each chip-count entry keeps its
	 * seat and percentage, and its cents are recomputed from what remains after custom payouts,
	 * truncated to a long.
	 */
	public static List<DealMakingPayoutVo> getPostDealPayoutOnCancel(DealMakingDetailsVo mDealMakingDetailsVo)  {
		long remainingPrizePoolInCustom = getRemainingPrizePoolInCustom(mDealMakingDetailsVo);
		List<DealMakingPayoutVo> postDealPayout = new ArrayList<>();
		for (DealMakingPayoutVo dealMakingPayoutVo : mDealMakingDetailsVo.getChipCountPayouts()) {						
			float calculatePostDealUserCentValue = calculatePostDealUserCentValue(remainingPrizePoolInCustom, dealMakingPayoutVo);
			postDealPayout.add(new DealMakingPayoutVo(dealMakingPayoutVo.getSeatNo(), dealMakingPayoutVo.getPayoutInPercentage(), (long)calculatePostDealUserCentValue));				
		}
		return postDealPayout;

	}

	/**
	 * Resets only when there is no post-deal list or it is empty, so an existing post-deal
	 * distribution is kept.
	 */
	public static void initPostDealPayoutListVo(DealMakingDetailsVo mDealMakingDetailsVo) {	
		if(mDealMakingDetailsVo.getPostDealPayouts()!=null) {
			if(mDealMakingDetailsVo.getPostDealPayouts().size()>0) {
				return;
			}
		}

		resetPostDealPayoutVo(mDealMakingDetailsVo);
	}	


	private static float calculatePostDealUserCentValue(long remainingPrizePoolInCustom, DealMakingPayoutVo mDealMakingPayoutVo) {
		float centValue=0;
		float percentValue = getPercentValue(mDealMakingPayoutVo.getPayoutInPercentage());
		// The stored percentage is divided by 100 twice, once in getPercentValue and once here.
		// For example, 2500 with a remaining 100000 cents gives 25 × 100000 / 100 = 25000 cents.
		// The arithmetic is done in float.
		centValue = (percentValue*remainingPrizePoolInCustom)/100;
		return centValue;
	}

	/**
	 * Remaining pool minus the sum of custom payout cents. For example, a pool of 100000 with
	 * custom payouts of 40000 and 20000 leaves 40000.
	 */
	public static long getRemainingPrizePoolInCustom(DealMakingDetailsVo dealMakingDetailsVo) {
		long remainPrize = 0;
		long allotedprizeAmount = 0;
		if(dealMakingDetailsVo != null){
			if(dealMakingDetailsVo.getCustomPayouts() != null){
				for (DealMakingPayoutVo dealMakingPayoutVo : dealMakingDetailsVo.getCustomPayouts()) {
					allotedprizeAmount = allotedprizeAmount + dealMakingPayoutVo.getPayoutInCents();
				}
			}
		}		
		remainPrize = (long) (dealMakingDetailsVo.getRemainingPrizePool() - (allotedprizeAmount));
		return remainPrize;
	}

	/**
	 * Sum of post-deal payout cents, or 0 when the list is null or empty.
	 */
	private static long getRemainingPrizePoolInPostDeal(DealMakingDetailsVo dealMakingDetailsVo) {
		long remainingPrizePoolInPostDeal = 0;
		List<DealMakingPayoutVo> postDealPayouts = dealMakingDetailsVo.getPostDealPayouts();
		if(postDealPayouts != null){

			if(dealMakingDetailsVo.getPostDealPayouts().size()>0) {
				for (DealMakingPayoutVo dealMakingPayoutVo : dealMakingDetailsVo.getPostDealPayouts()) {
					remainingPrizePoolInPostDeal = remainingPrizePoolInPostDeal + dealMakingPayoutVo.getPayoutInCents();
				}
			}
		}

		return remainingPrizePoolInPostDeal;
	}

	/**
	 * What is still unallocated after both the custom and post-deal payouts. For example, 40000
	 * left after custom minus 30000 in post-deal leaves 10000.
	 */
	public static long getRemainingPrizePoolInPostDealPayout(DealMakingDetailsVo dealMakingDetailsVo) {
		long remainingPrizePoolAfterRecalculate =0;
		long remainingPrizePoolInCustom =getRemainingPrizePoolInCustom(dealMakingDetailsVo);
		long remainingPrizePoolInPostDeal =getRemainingPrizePoolInPostDeal(dealMakingDetailsVo);
		remainingPrizePoolAfterRecalculate = remainingPrizePoolInCustom - (remainingPrizePoolInPostDeal);
		return remainingPrizePoolAfterRecalculate;
	}
	public static float getRemainingPrizePoolInPostDealPayoutPercent(DealMakingDetailsVo dealMakingDetailsVo) {
		float centValue = 0;
		long remainingPrizePoolInCustom =getRemainingPrizePoolInCustom(dealMakingDetailsVo);
		long remainingPrizePoolInPostDealPayout =getRemainingPrizePoolInPostDealPayout(dealMakingDetailsVo);
		// Returning 0 when nothing remains after custom payouts avoids dividing by zero below.
		if(remainingPrizePoolInCustom==0) {
			return centValue;
		}
		// The division is done on longs before widening to float, so the fraction is truncated.
		// For example, 10001 × 100 / 40000 gives 25, not 25.0025.
		centValue = (remainingPrizePoolInPostDealPayout*100)/remainingPrizePoolInCustom;
		return centValue;
	}

	
	public static String getHintPercentStringValue(long highCentValue,long enterValue){
		// The division is in float, so an enterValue of 0 gives infinity or NaN rather than
		// throwing. A value divisible by 100 is formatted with no decimals, otherwise with up to
		// two. For example, 250 and 1000 give 25.0, formatted as "25".
		float hintValue= (highCentValue*100);
		hintValue=hintValue/enterValue;
		int size;
		size =2;
		if (hintValue % 100 == 0) {
			size = 0;
		}
		// Uses the default locale's grouping and separator, so 5000 and 50 give "10,000" in an
		// English locale.
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(size);
		String value;
		if(size==1) 
			value = String.valueOf(hintValue);
		else
			value = formatter.format(hintValue);
		return value;
	}

	public static Float getHintPercentFloatValue(long highCentValue,long enterValue){
		float hintValue= (highCentValue*100);
		hintValue=hintValue/enterValue;
		int size;
		size =2;
		if (hintValue % 100 == 0) {
			size = 0;
		}
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(size);
		String value;

		if(size==1) 
			value = String.valueOf(hintValue);
		else
			value = formatter.format(hintValue);


		// Formats and then parses again with the same default-locale format, so the result is
		// rounded to at most two decimals. For example, 1 and 3 give 33.333, then "33.33", then
		// 33.33f. A parse failure returns 0.
		try {
			NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
			Number number = format.parse(value);
			return number.floatValue();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0.0f;
		}

	}

	public static String getChipValue(long value) {
		return NumberFormatter.EMPTY.format(value);
	}

	public static String getCentToDollarValue(long value, NumberFormatter dolarConverter) {
		return dolarConverter.format(value);

	}
	public static  String getCentToDollarValueWithOutGrouping(long value, NumberFormatter dolarConverter) {
		return dolarConverter.WithOutGrouping(value);
	}
	/**
	 * Converts chip-count view entries back into Payout messages, narrowing the percentage to
	 * short. A null view object yields an empty list.
	 */
	public static List<Payout> createChipCountPayoutList(DealMakingDetailsVo mDealMakingDetailsVo) {
		List<Payout> list = new ArrayList<>();
		if(mDealMakingDetailsVo!=null) {
			for (DealMakingPayoutVo mDealMakingPayoutVo : mDealMakingDetailsVo.getChipCountPayouts()) {
				list.add(new Payout(mDealMakingPayoutVo.getSeatNo(), (short)mDealMakingPayoutVo.getPayoutInPercentage(), mDealMakingPayoutVo.getPayoutInCents()));
			}
		}
		return list;
	}

	public static List<Payout> createCustomPayoutList(DealMakingDetailsVo mDealMakingDetailsVo) {
		List<Payout> list = new ArrayList<>();
		if(mDealMakingDetailsVo!=null) {
			if(mDealMakingDetailsVo.getCustomPayouts()!=null) {
				for (DealMakingPayoutVo mDealMakingPayoutVo : mDealMakingDetailsVo.getCustomPayouts()) {
					list.add(new Payout(mDealMakingPayoutVo.getSeatNo(), (short)mDealMakingPayoutVo.getPayoutInPercentage(), mDealMakingPayoutVo.getPayoutInCents()));
				}
			}
		}
		return list;
	}

	public static List<DealMakingPostDealPayout> createPostDealPayoutList(DealMakingDetailsVo mDealMakingDetailsVo) {		
		List<DealMakingPostDealPayout> list = new ArrayList<>();
		if(mDealMakingDetailsVo!=null) {
			if(mDealMakingDetailsVo.getPostDealPayouts()!=null) {
				for (DealMakingPayoutVo mDealMakingPayoutVo : mDealMakingDetailsVo.getPostDealPayouts()) {
					// The constructor takes cents, percentage and place, in that order. The place,
					// held in the seat-number slot, is narrowed to byte.
					list.add(new DealMakingPostDealPayout(mDealMakingPayoutVo.getPayoutInCents(), (short)mDealMakingPayoutVo.getPayoutInPercentage(),(byte) mDealMakingPayoutVo.getSeatNo()));				
				}
			}
		}
		return list;
	}

	/**
	 * Tab values match the payout ids 1, 2 and 3. Any other tab leaves the payout list unset but
	 * still records the tab as the payout type.
	 */
	public static DealMakingSelectedPayout createSelectedPayout(DealMakingDetailsVo mDealMakingDetailsVo, int selectedtab) {
		DealMakingSelectedPayout mSelectedPayout = new DealMakingSelectedPayout();
		if(selectedtab==2) {
			mSelectedPayout.setPayouts(createChipCountPayoutList(mDealMakingDetailsVo));
		}else if(selectedtab==1) {
			mSelectedPayout.setPayouts(createCustomPayoutList(mDealMakingDetailsVo));
		} else if(selectedtab==3) {
			mSelectedPayout.setPayouts(createPostDealPayoutList(mDealMakingDetailsVo));
		}

		mSelectedPayout.setPayoutType((byte) selectedtab);
		return mSelectedPayout;


	}

	/**
	 * Builds the label for a zero-based index. When the display language is English it appends an
	 * ordinal suffix, so index 0 gives "1st" and index 3 gives "4th". Other languages get a
	 * trailing dot, so index 3 gives "4.".
	 */
	public static String setPositionText(int index) {
		String suffixText="";
		String text ="";
		int number = index+1;
		if(Locale.getDefault().getDisplayLanguage().equals("English")){
			if(number==1) {
				suffixText = "st";
			}else if(number==2) {
				suffixText = "nd";
			}else if(number==3) {
				suffixText = "rd";
			}else{
				suffixText = "th";
			}
			text = number+suffixText;
		}else{
			text = number+".";
		}
		return text;
	}

	/**
	 * Valid only when there are at least two entries and the cents never increase from one entry
	 * to the next. Equal neighbours are allowed, so 500, 300, 300 passes, while 500, 600 fails at
	 * the first pair.
	 */
	public static  boolean customPayoutValidation(DealMakingDetailsVo mVo) {
		List<DealMakingPayoutVo> payoutList = mVo.getCustomPayouts();
		boolean valid = false;
		if(payoutList == null || payoutList.size() <=1){
			valid = false;
		}else{
			for(int i= 1; i< payoutList.size();i++){
				if(payoutList.get(i).getPayoutInCents() > payoutList.get(i-1).getPayoutInCents() ){
					valid = false;
					return valid;
				}
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * Applies the same non-increasing rule to the post-deal list, which needs at least two
	 * entries.
	 */
	public static boolean postDealPayoutValidation(DealMakingDetailsVo mVo) {
		List<DealMakingPayoutVo> postDealPayoutList = mVo.getPostDealPayouts();
		boolean valid = false;
		if(postDealPayoutList == null || postDealPayoutList.size() <=1){
			valid = false;
		}else{
			for(int i= 1; i< postDealPayoutList.size();i++){
				if(postDealPayoutList.get(i).getPayoutInCents() > postDealPayoutList.get(i-1).getPayoutInCents() ){
					valid = false;
					return valid;
				}
				valid = true;
			}
		}
		return valid;
	}
	
	/**
	 * Truncates, rather than rounds, the fraction to two digits using the locale's decimal
	 * separator. With "." as the separator, "12.345" becomes "12.34" and "12.3" stays "12.3". A
	 * leading separator gets a zero, so ".5" becomes "0.5". Input with no separator has one
	 * appended, so "12" becomes "12.".
	 */
	public static String limitDecimal(String value) {
		int lengthDecimal = 2;
		// The separator is escaped so the split treats it as a literal character, not a regex
		// wildcard.
		String zipCodeArray[] = value.split(String.format(	"\\%s", getDecimalFormatSymbol()));
		String result = "";
		if (!value.startsWith(getDecimalFormatSymbol())) {
			result = zipCodeArray[0];
		} else {
			result = "0";
		}

		// If there is a decimal separator.
		if (zipCodeArray.length > 1) {
			String secondSplit = "";

			// Check the length of the decimal part.
			if (zipCodeArray[1].length() > 1) {
				// Keep only the first two decimal digits.
				for (int i = 0; i < lengthDecimal; i++) {
					secondSplit += (zipCodeArray[1]).charAt(i);
				}
			} else {
				secondSplit += zipCodeArray[1].charAt(0);
			}
			result = result + getDecimalFormatSymbol() + secondSplit;
		} else {
			result += getDecimalFormatSymbol();
		}
		return result;
	}

	public static String getDecimalFormatSymbol() {
		// Reads the decimal separator of the default locale.
		return String.valueOf(((DecimalFormat) DecimalFormat.getInstance()).getDecimalFormatSymbols().getDecimalSeparator());
	}


	public static String getformatedString(float value) {
		// The float is truncated toward zero before formatting, so 12.9 is shown as 12.
		return NumberFormatter.EMPTY.format((long) value);
	}

	public static DealMakingTourneyRankVo toDealMakingTourneyRankVo(DealMakingTrnyRank dealmaking) {
		return new DealMakingTourneyRankVo( dealmaking.getTrnyRank(),  dealmaking.getMtctId(),  dealmaking.getParticipantNo(),  dealmaking.getEliminatedPosition());

	}


	/**
	 * Returns 2 when value is below enterValue, 1 when above and 0 when equal.
	 */
	public static int getChevronsImageValue(double value,double enterValue) {

		if(value<enterValue){
			return 2; 
		}else if(value>enterValue) {
			return 1;
		}else {
			return 0; 
		}

	}



	/**
	 * Moves the selection one step left. At position 0 it wraps to the given position, so a
	 * position of 4 with selection 0 returns 4.
	 */
	public static int getLeftClickPosition(int position, int selectedPosition) {
		if(selectedPosition>0) {		
			return selectedPosition-1;
		}else {
			return position;
		}
	}


	public static float getPercentValue(float value) {
		return value/100;
	} 

	/**
	 * Moves the selection one step right while it is below position, and otherwise wraps to 0. For
	 * example, a position of 4 with selection 4 returns 0.
	 */
	public static int getRightClickPosition(int position, int selectedPosition) {
		if(position>selectedPosition) {
			return selectedPosition+1;
		}else {
			return 0;
		}
	}


	/**
	 * The inverse of getPercentValue: multiplies by 100.
	 */
	public static float setSlidBarPercentValue(float percentValue) {
		return percentValue*100;
	}


	/**
	 * Accepts values in the inclusive range from 0 to maxValue.
	 */
	public static boolean validatePayoutValue(float enterValue, float maxValue) {
		boolean valid = true;
		if(enterValue <= maxValue && enterValue>=0)
			valid = true;
		else {
			valid = false;
		}
		return valid;
	}

	/**
	 * Accepts percentages in the inclusive range from 0 to 100.
	 */
	public static boolean validatePercentage(double percentage) {
		boolean percentValue = false;
		if(percentage <= 100 && percentage >=0)
			percentValue = true;
		return percentValue;
	}
}
