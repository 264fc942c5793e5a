/*
 * Collects a cargo owner's company record as plain strings: fbzId, company name, address, contact,
 * phone, a business licence image value and agentNumber. Nothing is validated or read back through
 * this class.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Company data of a cargo owner.
 */
public class EnterpriseInformationBody {

    private String fbzId;
    private String companyName;
    private String address;
    private String contact;
    private String tel;
    /**
     * businessLicenseImg is stored exactly as given; no encoding or path check happens here.
     */
    private String businessLicenseImg;
    private String agentNumber;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }
}
