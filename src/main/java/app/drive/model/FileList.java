package app.drive.model;

import j5.g_2;
import j5.k_2;
import j5.m_2;

import java.util.List;

public final class FileList
        extends h5.b_2 {

    @m_2
    private List<a_2> files;
    @m_2
    private Boolean incompleteSearch;
    @m_2
    private String kind;
    /*
     * Token used to access the next page of this result.
     */
    @m_2
    private String nextPageToken;

    static {
        g_2.h(a_2.class);
    }

    @Override
    public k_2 c(String fieldName, Object value) {
        return (FileList)super.e_4(fieldName, value);
    }
    @Override
    public Object clone() {
        return (FileList)a_6();
    }
    @Override
    public h5.b_2 e_4(String fieldName, Object value)
    {
        return (FileList)super.e_4(fieldName, value);
    }
    @Override
    public FileList a_6() {
        return (FileList)super.a_6();
    }

    /**
     * Files of this result.
     *
     * @return value or {@code null} for none
     */
    public List<a_2> getFiles() {
        return files;
    }
}
