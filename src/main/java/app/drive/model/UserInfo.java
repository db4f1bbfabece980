/*
 * Holds one user's profile fields on top of h5.b_2, each field marked @m_2. The overrides of c,
 * e_4, clone and a_6 only cast the superclass results to UserInfo.
 */
package app.drive.model;

import j5.k_2;
import j5.m_2;

public final class UserInfo
        extends h5.b_2 {

    @m_2
    private String displayName;
    @m_2
    private String emailAddress;
    @m_2
    private String kind;
    @m_2
    private Boolean me;
    @m_2
    private String permissionId;
    @m_2
    private String photoLink;

    @Override
    public k_2 c(String fieldName, Object value) {
        // Delegates to e_4, so both setter methods share one path.
        return (UserInfo)super.e_4(fieldName, value);
    }
    @Override
    public Object clone() {
        return (UserInfo)a_6();
    }
    @Override
    public h5.b_2 e_4(String fieldName, Object value)
    {
        return (UserInfo)super.e_4(fieldName, value);
    }
    @Override
    public UserInfo a_6() {
        return (UserInfo)super.a_6();
    }
}
