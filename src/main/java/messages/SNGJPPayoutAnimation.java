/*
 * Bundles payout-animation data: jackpot, instance and table identifiers, a type byte and an
 * animation type byte, a raw List of animation data, a nested SNGJPPayoutInfo message, two
 * multiplier values, a background image string and a buy-in. Nothing here checks that
 * sngJackpotID, sngJPInstanceID or sngJPType agree with the fields of the same names inside
 * sngJPPayoutInfo. All state is set by constructor or setter and read back unchanged, and toString
 * renders the nested info through its own toString.
 */
package messages;

import common.Message;

import java.util.List;

public class SNGJPPayoutAnimation  extends Message
{
	private static  final String messageName = "SNGJPPayoutAnimation";
	private int sngJackpotID;
	private int sngJPInstanceID;
	private int sngJPTableId;
	private byte sngJPType;
	private byte animationType;
	/**
	 * Raw List with no element type, so callers must know what objects it holds; the reference is
	 * kept as passed, so later changes to the list show up here and in toString.
	 */
	private List animationPayOutData;
	/**
	 * Nested message whose own sngJackpotID, sngJPInstanceID and sngJPType are held apart from
	 * this object's fields of the same names.
	 */
	private messages.SNGJPPayoutInfo sngJPPayoutInfo;
	/**
	 * selectedMultiplier and selectedMultiplierNew are independent ints; setting one never updates
	 * the other.
	 */
	private int selectedMultiplier;
	private int selectedMultiplierNew;
	private String tableBackgroundImage;
	/**
	 * Spelled buyin here, unlike buyIn in SNGJPInstanceCard, so the accessors are getBuyin and
	 * setBuyin rather than getBuyIn and setBuyIn.
	 */
	private int buyin;
	
	public SNGJPPayoutAnimation()
	{
	}
			
	public SNGJPPayoutAnimation (
		int msgNumber,
		int sngJackpotID ,
		int sngJPInstanceID ,
		int sngJPTableId ,
		byte sngJPType ,
		byte animationType ,
		List animationPayOutData ,
		messages.SNGJPPayoutInfo sngJPPayoutInfo ,
		int selectedMultiplier ,
		int selectedMultiplierNew ,
		String tableBackgroundImage ,
		int buyin
		)
	{
		super (msgNumber) ;
		this.sngJackpotID  = sngJackpotID;
		this.sngJPInstanceID  = sngJPInstanceID;
		this.sngJPTableId  = sngJPTableId;
		this.sngJPType  = sngJPType;
		this.animationType  = animationType;
		this.animationPayOutData  = animationPayOutData;
		this.sngJPPayoutInfo  = sngJPPayoutInfo;
		this.selectedMultiplier  = selectedMultiplier;
		this.selectedMultiplierNew  = selectedMultiplierNew;
		this.tableBackgroundImage  = tableBackgroundImage;
		this.buyin  = buyin;
	}

	/**
	 * Without msgNumber; Message's no-argument constructor runs implicitly before the eleven
	 * fields are copied.
	 */
	public SNGJPPayoutAnimation (
		int sngJackpotID ,
		int sngJPInstanceID ,
		int sngJPTableId ,
		byte sngJPType ,
		byte animationType ,
		List animationPayOutData ,
		messages.SNGJPPayoutInfo sngJPPayoutInfo ,
		int selectedMultiplier ,
		int selectedMultiplierNew ,
		String tableBackgroundImage ,
		int buyin
		)
	{
		this.sngJackpotID  = sngJackpotID;
		this.sngJPInstanceID  = sngJPInstanceID;
		this.sngJPTableId  = sngJPTableId;
		this.sngJPType  = sngJPType;
		this.animationType  = animationType;
		this.animationPayOutData  = animationPayOutData;
		this.sngJPPayoutInfo  = sngJPPayoutInfo;
		this.selectedMultiplier  = selectedMultiplier;
		this.selectedMultiplierNew  = selectedMultiplierNew;
		this.tableBackgroundImage  = tableBackgroundImage;
		this.buyin  = buyin;
	}

	public final String _getMessageName()
	{
		return messageName;
	}

	public List getAnimationPayOutData() 
	{
		return animationPayOutData;	
	}
	public byte getAnimationType() 
	{
		return animationType;	
	}
	public int getBuyin() 
	{
		return buyin;	
	}
	public int getSelectedMultiplier() 
	{
		return selectedMultiplier;	
	}
	public int getSelectedMultiplierNew() 
	{
		return selectedMultiplierNew;	
	}
	public int getSngJPInstanceID() 
	{
		return sngJPInstanceID;	
	}
	public messages.SNGJPPayoutInfo getSngJPPayoutInfo() 
	{
		return sngJPPayoutInfo;	
	}
	public int getSngJPTableId() 
	{
		return sngJPTableId;	
	}
	public byte getSngJPType() 
	{
		return sngJPType;	
	}
	public int getSngJackpotID() 
	{
		return sngJackpotID;	
	}
	public String getTableBackgroundImage() 
	{
		return tableBackgroundImage;	
	}
	public void setAnimationPayOutData(List animationPayOutData) 
	{
		this.animationPayOutData = animationPayOutData;
	}
	public void setAnimationType(byte animationType) 
	{
		this.animationType = animationType;
	}
	public void setBuyin(int buyin) 
	{
		this.buyin = buyin;
	}
	public void setSelectedMultiplier(int selectedMultiplier) 
	{
		this.selectedMultiplier = selectedMultiplier;
	}
	public void setSelectedMultiplierNew(int selectedMultiplierNew) 
	{
		this.selectedMultiplierNew = selectedMultiplierNew;
	}
	public void setSngJPInstanceID(int sngJPInstanceID) 
	{
		this.sngJPInstanceID = sngJPInstanceID;
	}
	public void setSngJPPayoutInfo(messages.SNGJPPayoutInfo sngJPPayoutInfo) 
	{
		this.sngJPPayoutInfo = sngJPPayoutInfo;
	}
	public void setSngJPTableId(int sngJPTableId) 
	{
		this.sngJPTableId = sngJPTableId;
	}
	public void setSngJPType(byte sngJPType) 
	{
		this.sngJPType = sngJPType;
	}
	public void setSngJackpotID(int sngJackpotID) 
	{
		this.sngJackpotID = sngJackpotID;
	}
	public void setTableBackgroundImage(String tableBackgroundImage) 
	{
		this.tableBackgroundImage = tableBackgroundImage;
	}
	/**
	 * The list appears as the List's own toString, for example [a, b] for an ArrayList, and
	 * sngJPPayoutInfo inserts its full |MN-SNGJPPayoutInfo text in the middle, so one dump holds
	 * two message headers; a null list or info prints null.
	 */
	public String toString()
	{
		return new StringBuffer().append("|MN-")
			.append(messageName).append("|mN-")
			.append(msgNumber)
			.append("|sJID-")
			.append(sngJackpotID)
			.append("|sJPIID-")
			.append(sngJPInstanceID)
			.append("|sJPTI-")
			.append(sngJPTableId)
			.append("|sJPT-")
			.append(sngJPType)
			.append("|aT-")
			.append(animationType)
			.append("|aPOD-")
			.append(animationPayOutData)
			.append("|sJPPI-")
			.append(sngJPPayoutInfo)
			.append("|sM-")
			.append(selectedMultiplier)
			.append("|sMN-")
			.append(selectedMultiplierNew)
			.append("|tBI-")
			.append(tableBackgroundImage)
			.append("|b-")
			.append(buyin).toString();
	}
}
