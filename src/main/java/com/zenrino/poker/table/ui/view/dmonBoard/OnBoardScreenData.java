/*
 * Builds the slide content for two deal-making onboarding walkthroughs. One list is for the chip
 * leader (10 slides) and one for other players (6 slides). Each slide gets a localized title and
 * body from ResourcesManager plus an array of drawable ids. Position i in the title, body and
 * image-holder arrays becomes the i-th slide, so the three arrays of each walkthrough must stay in
 * step. All strings are resolved once, when an instance is constructed.
 */
package com.zenrino.poker.table.ui.view.dmonBoard;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

public class OnBoardScreenData{
	
	/**
	 * Placed at index 8 of the chip-leader images, the "how to reset" slide, which has no drawable
	 * of its own.
	 */
	private int[] empty = {0};
	
	/**
	 * Only the first chip-leader title gets an exclamation mark appended.
	 */
	private String[] title = {ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_proposeoffertitle)+"!",ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_offersummarytitle),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_selectplayertitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_editdealtitle),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_createcustomdealtitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_playersoffertitle),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_createpostdealtitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_customizepostdealtitle),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_howtoresettitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finallytitle)};
	
	private String[]  body = {ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_proposeoffermsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_offersummarymsg),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_selectplayermsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_editdealmsg),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_createcustomdealmsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_playersoffermsg),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_createpostdealmsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_customizepostdealmsg),
							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_howtoresetmsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finallymsg)};

	/**
	 * Each slide takes an int array of one or more drawable ids; lengths range from 1 (offer) to
	 * 15 (playesOffer), so readers must handle any length.
	 */
	private int[] offer = { R.drawable.offer1 };
	private int[] chipLeader = { R.drawable.chipleader1, R.drawable.chipleader2};
	private int[] player = { R.drawable.editplayer1 , R.drawable.editplayer2};
	private int[] createCustomDeal = { R.drawable.createcustomdeal};
	private int[] slider = { R.drawable.editdeal1 , R.drawable.editdeal2};
	private int[] customDeal = { R.drawable.customdeal};
	private int[] finallyImage = {R.drawable.onboard_guide};
	private int[] dealPayout = { R.drawable.dealpayout1 , R.drawable.dealpayout2};
	private int[] playesOffer = { R.drawable.playesoffer1 , R.drawable.playesoffer2, R.drawable.playesoffer3,
			R.drawable.playesoffer4 , R.drawable.playesoffer5,R.drawable.playesoffer6,
			R.drawable.playesoffer7 , R.drawable.playesoffer8,R.drawable.playesoffer9,
			R.drawable.playesoffer10 , R.drawable.playesoffer11,R.drawable.playesoffer12,
			R.drawable.playesoffer13 , R.drawable.playesoffer14,R.drawable.playesoffer15};

	private String[] non_chip_leader_title = {ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewoffertitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_offerbeingpreparedtitle),
			    							  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewpostdealtitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewpostdeal1title),
			                                  ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_acceptrejecttitle),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finallytitle)};
	
	private String[] non_chip_leader_body = {ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewoffermsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_offerbeingpreparedmsg),
										     ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewpostdealmsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_viewpostdeal1msg),
							                 ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_acceptrejectmsg),ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finallymsg)};

	private int[] non_chip_leader_offer = {R.drawable.offer1};
	private int[] non_chip_leader_preparingdeal = {R.drawable.preparingdeal};
	private int[] non_chip_leader_postdeal = {R.drawable.postdeal1,R.drawable.postdeal2,R.drawable.postdeal3,R.drawable.postdeal4,R.drawable.postdeal5};
	private int[] non_chip_leader_lefttoplay = {R.drawable.lefttoplay};
	private int[] non_chip_leader_acceptdeal = {R.drawable.acceptdeal};

	/**
	 * Held as Object, so readers must cast each entry back to int[]. Slot order follows the
	 * titles: edit deal (3) uses `slider`, create custom deal (4) uses `createCustomDeal`,
	 * players' offer (5) uses `playesOffer`, and so on.
	 */
	private Object[] ChipLeaderArrayObjects =  {offer,chipLeader,player,slider,createCustomDeal,playesOffer,dealPayout,customDeal,empty,finallyImage};
	/**
	 * `finallyImage` is shared as the last slide in both walkthroughs.
	 */
	private Object[] NonChipLeaderArrayObjects =  {non_chip_leader_offer,non_chip_leader_preparingdeal,non_chip_leader_postdeal,non_chip_leader_lefttoplay,
			non_chip_leader_acceptdeal,finallyImage};
	List<OnBoardScreenDetailsVo> mOnBoardScreenDetailsList;
	List<OnBoardScreenDetailsVo> NonChipLeaderBoardScreenDetailsList;
	/**
	 * Loops are bounded by the title arrays; a body or image-holder array shorter than its titles
	 * would throw ArrayIndexOutOfBoundsException here.
	 */
	public OnBoardScreenData(){
		mOnBoardScreenDetailsList = new ArrayList<OnBoardScreenDetailsVo>();
		for(int i=0;i<title.length;i++)
		{
			OnBoardScreenDetailsVo onBoardScreenDetailsVo = new OnBoardScreenDetailsVo();
			onBoardScreenDetailsVo.setTitle(title[i]);
			onBoardScreenDetailsVo.setBody(body[i]);
			onBoardScreenDetailsVo.setImage(ChipLeaderArrayObjects[i]);
			mOnBoardScreenDetailsList.add(onBoardScreenDetailsVo);
		}

		NonChipLeaderBoardScreenDetailsList = new ArrayList<OnBoardScreenDetailsVo>();
		for(int i=0;i<non_chip_leader_title.length;i++)
		{
			OnBoardScreenDetailsVo onBoardScreenDetailsVo = new OnBoardScreenDetailsVo();
			onBoardScreenDetailsVo.setTitle(non_chip_leader_title[i]);
			onBoardScreenDetailsVo.setBody(non_chip_leader_body[i]);
			onBoardScreenDetailsVo.setImage(NonChipLeaderArrayObjects[i]);
			NonChipLeaderBoardScreenDetailsList.add(onBoardScreenDetailsVo);
		}

	}


	/**
	 * Returns the list itself, not a copy, so changes made by callers are seen by later readers.
	 */
	public List<OnBoardScreenDetailsVo> getOnBoardScreenDetailsList() {
		return mOnBoardScreenDetailsList;
	}

	/**
	 * Replaces the list reference outright; the slides built in the constructor are dropped.
	 */
	public void setOnBoardScreenDetailsList(ArrayList<OnBoardScreenDetailsVo> mOnBoardScreenDetailsList) {
		this.mOnBoardScreenDetailsList = mOnBoardScreenDetailsList;
	}

	public List<OnBoardScreenDetailsVo> getNonChipLeaderBoardScreenDetailsList() {
		return NonChipLeaderBoardScreenDetailsList;
	}

	public void setNonChipLeaderBoardScreenDetailsList(ArrayList<OnBoardScreenDetailsVo> nonChipLeaderBoardScreenDetailsList) {
		NonChipLeaderBoardScreenDetailsList = nonChipLeaderBoardScreenDetailsList;
	}

}
