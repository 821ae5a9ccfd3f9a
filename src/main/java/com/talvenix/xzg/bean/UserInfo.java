/*
 * Holds one customer's profile as a serializable object: identity and contact details, risk level
 * and rating date, account and purchase flags, title text and bitmaps for display, and an optional
 * ForeignerInfo block. Almost every member is a plain field with a getter and setter that stores
 * whatever it is given, with no validation. Three checks hold the logic: isHasRiskTest combines
 * xzgrisklevel with the shared UserSession.loginChecked flag, isBindCard tests custst, and
 * isFirstBuy tests spxzgtype. Int fields read 0 and object fields read null until set.
 */
package com.talvenix.xzg.bean;

import android.graphics.Bitmap;

import com.talvenix.xzg.manager.UserSession;

import java.io.Serializable;

/**
 * Declares Serializable, and the nested ForeignerInfo declares it too, so a non-null foreignerinfo
 * does not by itself stop a UserInfo from being serialized.
 */
public class UserInfo implements Serializable{
	/**
	 * No method in this class compares sptype with this constant, and setSptype accepts any int.
	 */
	public static final int KEY_SPTYPE_NOBUY = 1;//不能购买(未风险评测或者风险评测的风险等级和产品风险等级不匹配)
	private String loginId;//用户登陆id，用户密码修改使用，选用原注册id
	/**
	 * Stored as received; nothing in this class clears or refreshes it.
	 */
	private String sessionkey;
	private String age;
	private String investor_class;
	private String bindbankmount; 
	/**
	 * Kept as text like the other date fields; no parsing occurs in this class.
	 */
	private String xzginvaliddt;

	public String getXzginvaliddt() {
		return xzginvaliddt;
	}
	public void setXzginvaliddt(String xzginvaliddt) {
		this.xzginvaliddt = xzginvaliddt;
	}

    public String getBindbankmount() {
		return bindbankmount;
	}
	public void setBindbankmount(String bindbankmount) {
		this.bindbankmount = bindbankmount;
	}

	//投资者类型 0:普通个人投资者;1:专业个人投资者;8:额小户
	public String getInvestor_class() {
		return investor_class;
	}
	public void setInvestor_class(String investor_class) {
		this.investor_class = investor_class;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	/**
	 * Returns the raw date string with no parsing or format check.
	 */
	public String getXzgevaldate() {
		return xzgevaldate;
	}

	public void setXzgevaldate(String xzgevaldate) {
		this.xzgevaldate = xzgevaldate;
	}

	/**
	 * isHasRiskTest accepts only levels 1 to 5, so 0 or any out-of-range value gives false. It
	 * reads UserSession.loginChecked but never sets it, so repeated calls give the same answer
	 * until that flag changes elsewhere.
	 */
	public int getXzgrisklevel() {
		return xzgrisklevel;
	}

	/**
	 * Accepts any int without a range check. The stored value is what isHasRiskTest tests, so
	 * setting 3 lets it return true while UserSession.loginChecked is false, and false once that
	 * flag is true.
	 */
	public void setXzgrisklevel(int xzgrisklevel) {
		this.xzgrisklevel = xzgrisklevel;
	}

	private String xzgevaldate;//风险等级评估日期，yyyyMmdd
	private int xzgrisklevel;//风险等级,0 -5 0表示未评测过

	private String titleicon;//标题图标
	/**
	 * The bitmaps and the URL strings are set separately; setting titleshareicon does not fill
	 * titlesharebitmap.
	 */
	private Bitmap titlesharebitmap;//分享图标

	private String titleshareicon;//分享图片链接
	private String titleshareurl;//点击pop跳转连接
    private String titleachievement;//成就勋章
	private String titletexttop;
	private String titletextbottom;//标题下方的文字
	private String titletime;
	private Bitmap iconBitmap;//标题下方的图标

	public Bitmap getIconBitmap() {
		return iconBitmap;
	}

	/**
	 * Stores the Bitmap reference itself; this class neither copies nor recycles it, so the caller
	 * controls its lifetime.
	 */
	public void setIconBitmap(Bitmap iconBitmap) {
		this.iconBitmap = iconBitmap;
	}

	public Bitmap getTitlesharebitmap() {
		return titlesharebitmap;
	}

	public void setTitlesharebitmap(Bitmap titlesharebitmap) {
		this.titlesharebitmap = titlesharebitmap;
	}

	public String getTitletextbottom() {
		return titletextbottom;
	}

	public void setTitletextbottom(String titletextbottom) {
		this.titletextbottom = titletextbottom;
	}

	public String getTitletexttop() {
		return titletexttop;
	}

	public void setTitletexttop(String titletexttop) {
		this.titletexttop = titletexttop;
	}

	public String getTitleachievement() {
		return titleachievement;
	}

	public void setTitleachievement(String titleachievement) {
		this.titleachievement = titleachievement;
	}

	public String getTitleshareurl() {
		return titleshareurl;
	}

	public void setTitleshareurl(String titleshareurl) {
		this.titleshareurl = titleshareurl;
	}

	public String getTitleshareicon() {
		return titleshareicon;
	}

	public void setTitleshareicon(String titleshareicon) {
		this.titleshareicon = titleshareicon;
	}

	/**
	 * 只允许在APP启动之后调用一次
	 */
    public boolean isHasRiskTest() {
		//设置同一次启动只进行一次测试
		return xzgrisklevel >= 1 && xzgrisklevel <= 5 && !UserSession.loginChecked;
	}

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
    public String getTitleicon() {
		return titleicon;
	}

	public void setTitleicon(String titleicon) {
		this.titleicon = titleicon;
	}

	public String getTitletime() {
		return titletime;
	}

	public void setTitletime(String titletime) {
		this.titletime = titletime;
	}

	/**
	 * idno and idtype are stored independently; nothing here checks one against the other.
	 */
	private String idno;
	/**
	 * Read by isBindCard, which returns true only for the exact text N.
	 */
	private String custst;


	private String custtitlenm;//称谓
	private String vocation;//职业
	private String hometel;//家庭电话
	private String availablydate;//证件有效期，输入错误默认值为99991231

	public String getCusttitlenm() {
		return custtitlenm;
	}

	public void setCusttitlenm(String custtitlenm) {
		this.custtitlenm = custtitlenm;
	}

	public String getSessionkey() {
		return sessionkey;
	}

	public void setSessionkey(String sessionkey) {
		this.sessionkey = sessionkey;
	}
	public String getMctcustno() {
		return mctcustno;
	}
	public void setMctcustno(String mctcustno) {
		this.mctcustno = mctcustno;
	}
	public String getCustst() {
		return custst;
	}
	public void setCustst(String custst) {
		this.custst = custst;
	}
	/**
	 * mctcustno, custname and idtype are declared after their accessors; that order has no effect
	 * on how they are read or written.
	 */
	private String mctcustno;


	public String getCustname() {
		return custname;
	}
	public void setCustname(String custname) {
		this.custname = custname;
	}
	private String custname;


	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getIdtype() {
		return idtype;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	private String idtype;
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getMobileno() {
		return mobileno;
	}
	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}
	/**
	 * Returns the raw status text described on the field; no boolean helper wraps it.
	 */
	public String getMobileverifist() {
		return mobileverifist;
	}
	public void setMobileverifist(String mobileverifist) {
		this.mobileverifist = mobileverifist;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	private String email;//电子邮件
	private String mobileno;//手机号码
	private String mobileverifist;//手机号码验证状态，N:未验证，Y:已验证
	private String addr;//通信地址
	private String question;//密码找回问题，1,您母亲的姓名是?,2,您父亲的姓名是?,3,您配偶的姓名是?,4,您出生的医院是?,5,您就读的小学是?,6,您母亲的电话是?,7,您的出生地是?,8,您配偶的出生地是?,9,您的小学校长的姓名是?
	public String getVocation() {
		return vocation;
	}
	public void setVocation(String vocation) {
		this.vocation = vocation;
	}
	public String getHometel() {
		return hometel;
	}
	public void setHometel(String hometel) {
		this.hometel = hometel;
	}
	public String getAvailablydate() {
		return availablydate;
	}
	public void setAvailablydate(String availablydate) {
		this.availablydate = availablydate;
	}
	/**
	 * An int, so a never-set value reads 0; this class defines no meaning for the numbers.
	 */
	public int getHastradepasswd() {
		return hastradepasswd;
	}
	public void setHastradepasswd(int hastradepasswd) {
		this.hastradepasswd = hastradepasswd;
	}

	private int hastradepasswd;
	private int sptype;//关于存管添加的字段
	private int spzlpaytype;//购买方式:0,普通方式;2,富邦支付
	/**
	 * Read by isFirstBuy, which treats only the value 1 as true.
	 */
	private int spxzgtype;
	/**
	 * Defaults to 0; the setter stores any int, negative values included.
	 */
	private int unreadcount;
	/**
	 * Null until setForeignerinfo is called; getForeignerinfo returns that same object, so edits
	 * through it change this profile.
	 */
	private ForeignerInfo foreignerinfo;
	private String investorauthstatus;
    private String assetcheckstatus;

	public String getAssetcheckstatus() {
		return assetcheckstatus;
	}

	public void setAssetcheckstatus(String assetcheckstatus) {
		this.assetcheckstatus = assetcheckstatus;
	}

	//Y:认定成功 ; F:已失效 ; R:认定中
	public String getInvestorauthstatus() {
		return investorauthstatus;
	}

	public void setInvestorauthstatus(String investorauthstatus) {
		this.investorauthstatus = investorauthstatus;
	}

	public int getSptype() {
		return sptype;
	}

	public void setSptype(int sptype) {
		this.sptype = sptype;
	}


	/**
	 * An int code as described on the field; no method here branches on it.
	 */
	public int getSpzlpaytype() {
		return spzlpaytype;
	}

	public void setSpzlpaytype(int spzlpaytype) {
		this.spzlpaytype = spzlpaytype;
	}

	/**
	 * Compares with the literal on the left, so a null custst gives false instead of a
	 * NullPointerException. For example, custst N gives true, and Y or null gives false. Only
	 * custst is checked.
	 */
	public boolean isBindCard(){
		return "N".equals(custst);
	}

	public int getSpxzgtype() {
		return spxzgtype;
	}

	public void setSpxzgtype(int spxzgtype) {
		this.spxzgtype = spxzgtype;
	}

	public int getUnreadcount() {
		return unreadcount;
	}

	public void setUnreadcount(int unreadcount) {
		this.unreadcount = unreadcount;
	}

	/**
	 * True only when spxzgtype is exactly 1; the default 0, or a value such as 2, gives false.
	 */
	public boolean isFirstBuy(){
		return 1 == spxzgtype;
	}

	//外籍类用户信息
	public ForeignerInfo getForeignerinfo() {
		return foreignerinfo;
	}

	/**
	 * Passing null removes the block, and getForeignerinfo then returns null, so readers must
	 * handle a profile without it.
	 */
	public void setForeignerinfo(ForeignerInfo foreignerinfo) {
		this.foreignerinfo = foreignerinfo;
	}

	//外籍类用户信息

	public static class ForeignerInfo implements Serializable{
		/**
		 * The cross-field rules in these field comments, such as taxpayeridno being required when
		 * canprovidetaxpayeridno is 02, are not enforced here; every setter accepts any value,
		 * null included.
		 */
		private String residenttype;//证件类型
		private String surname;//姓氏
		private String firstname;//名
		private String permanentaddress;//永久居住地详细地址
		private String birthplacechinese;//出生地中文，填写此项接口需要同时填写出生地(国家英文全称)的值，以下两个字段不超过50字（国家英文全称）,（前端增加限制）
		private String birthplaceenglish;//出生地国家英文全称
		private String canprovidetaxpayeridno;//是否无法提供纳税人居民身份号码  ZT
		private String taxpayercountry;//填写此项接口需要同时填写是否有纳税人识别号的值
		private String taxpayeridno;//纳税居民身份号码,canprovidetaxpayeridno为02的时候（无法提供纳税人识别号），该字段必填（纳税人识别号不能为空）
		private String failprovidereason;//无法提供纳税人识别号原因,canprovidetaxpayeridno为02的时候（无法提供纳税人识别号），该字段不能为空，且不能为40
		private String failprovidedesc;//语音填写此项接口需要同时填写无法提供纳税人识别号的值canprovidetaxpayeridno
		private String writer;//声明人，填写此项接口需要同时填写是否已阅读并理解《非居民金融账户涉税信息尽职调查告知书》和《非居民金融账户涉税信息尽职调查申明》的值,

		public String getResidenttype() {
			return residenttype;
		}

		public void setResidenttype(String residenttype) {
			this.residenttype = residenttype;
		}

		public String getSurname() {
			return surname;
		}

		public void setSurname(String surname) {
			this.surname = surname;
		}

		public String getFirstname() {
			return firstname;
		}

		public void setFirstname(String firstname) {
			this.firstname = firstname;
		}

		public String getPermanentaddress() {
			return permanentaddress;
		}

		public void setPermanentaddress(String permanentaddress) {
			this.permanentaddress = permanentaddress;
		}

		public String getBirthplacechinese() {
			return birthplacechinese;
		}

		public void setBirthplacechinese(String birthplacechinese) {
			this.birthplacechinese = birthplacechinese;
		}

		public String getBirthplaceenglish() {
			return birthplaceenglish;
		}

		public void setBirthplaceenglish(String birthplaceenglish) {
			this.birthplaceenglish = birthplaceenglish;
		}

		public String getCanprovidetaxpayeridno() {
			return canprovidetaxpayeridno;
		}

		public void setCanprovidetaxpayeridno(String canprovidetaxpayeridno) {
			this.canprovidetaxpayeridno = canprovidetaxpayeridno;
		}

		public String getTaxpayercountry() {
			return taxpayercountry;
		}

		public void setTaxpayercountry(String taxpayercountry) {
			this.taxpayercountry = taxpayercountry;
		}

		public String getTaxpayeridno() {
			return taxpayeridno;
		}

		public void setTaxpayeridno(String taxpayeridno) {
			this.taxpayeridno = taxpayeridno;
		}

		public String getFailprovidereason() {
			return failprovidereason;
		}

		public void setFailprovidereason(String failprovidereason) {
			this.failprovidereason = failprovidereason;
		}

		public String getFailprovidedesc() {
			return failprovidedesc;
		}

		public void setFailprovidedesc(String failprovidedesc) {
			this.failprovidedesc = failprovidedesc;
		}

		public String getWriter() {
			return writer;
		}

		public void setWriter(String writer) {
			this.writer = writer;
		}
	}


}
