/*
 * Mutable holder for a member's profile, filled through either constructor or field by field
 * through setters. The long constructor sets the contact and identity fields as well. The short
 * one sets only name, id, email, head image, level, group and the active flag. Any field not
 * passed stays null, except active, which starts true. Neither constructor sets password,
 * activeText or extraA to extraJ; they change only through their setters. getUserId and
 * getMemberId read the same memberId field.
 */
package com.garretra.login.model;

public class UserInfo {
    String extraA;
    String extraB;
    String memberName;
    /**
     * Starts true, so an instance from the empty constructor counts as active until
     * setActive(false) is called.
     */
    boolean active=true;
    String memberId;
    String email;
    String headImage;
    String memberLevel;
    String extraC;
    String groupId;
    String phone;
    /**
     * Text kept apart from the boolean active; neither setter updates the other.
     */
    String activeText;
    String extraD;
    String gender;
    String trueName;

	String extraE;
    String extraF;
    String extraG;
    String extraH;
    String extraI;
    String extraJ;

    String idCard;
    /**
     * No constructor assigns this field, so it is null unless setPassword is called.
     */
    String password;


	public UserInfo() {
	}

    /**
     * Sets eleven fields, including phone, gender, trueName and idCard. activeText, password and
     * the extra fields stay null.
     */
    public UserInfo(String memberName, String memberId, String email, String headImage,
						String memberLevel, String groupId, String phone, String gender,String trueName,String idCard,boolean active) {
        super();
        this.memberName = memberName;
        this.memberId = memberId;
        this.email = email;
        this.headImage = headImage;
        this.memberLevel = memberLevel;
        this.groupId = groupId;
        this.active = active;
        this.phone = phone;
        this.gender = gender;
        this.trueName = trueName;

        this.idCard = idCard;
    }
	
	/**
	 * Leaves phone, gender, trueName and idCard null, unlike the longer constructor.
	 */
	public UserInfo(String memberName, String memberId, String email,
			String headImage, String memberLevel, String groupId, boolean active) {
		super();
		this.memberName = memberName;
		this.memberId = memberId;
		this.email = email;
		this.headImage = headImage;
		this.memberLevel = memberLevel;
		this.groupId = groupId;
		this.active = active;
	}

	public String getExtraA() {
		return extraA;
	}

	public void setExtraA(String extraA) {
		this.extraA = extraA;
	}

	public String getExtraB() {
		return extraB;
	}

	public void setExtraB(String extraB) {
		this.extraB = extraB;
	}

    /**
     * Reports only the boolean field, whatever activeText holds.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setExtraC(String extraC) {
        this.extraC=extraC;
    }



	public String getExtraC() {
		return extraC;
	}

	public void setHeadImage(String headImage) {
		this.headImage=headImage;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel=memberLevel;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public void setMemberName(String memberName) {
		this.memberName=memberName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setEmail(String email) {
		this.email=email;
	}

	public String getEmail() {
		return email;
	}

	public String getActiveText() {
		return activeText;
	}

	public void setActiveText(String activeText) {
		this.activeText = activeText;
	}

	public void setMemberId(String memberId) {
		this.memberId=memberId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

    public String getExtraD() {
        return extraD;
    }

    public void setExtraD(String extraD) {
        this.extraD = extraD;
    }

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

    public String getExtraE() {
        return extraE;
    }

    public void setExtraE(String extraE) {
        this.extraE = extraE;
    }

    public String getExtraF() {
        return extraF;
    }

    public void setExtraF(String extraF) {
        this.extraF = extraF;
    }

    public String getExtraG() {
        return extraG;
    }

    public void setExtraG(String extraG) {
        this.extraG = extraG;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExtraH() {
        return extraH;
    }

    public void setExtraH(String extraH) {
        this.extraH = extraH;
    }

    public String getExtraI() {
        return extraI;
    }

    public void setExtraI(String extraI) {
        this.extraI = extraI;
    }

    public String getExtraJ() {
        return extraJ;
    }

    public void setExtraJ(String extraJ) {
        this.extraJ = extraJ;
    }

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Returns memberId, so setMemberId changes the value seen through both getUserId and
	 * getMemberId.
	 */
	public String getUserId() {
		return memberId;
	}
}
