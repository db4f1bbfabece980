/*
 * Realm model for one diary line: the text typed into one of a day's slots, the slot number and
 * the day as a yyyyMMdd string that queries match exactly.
 */
package app.gratitude;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class GratitudeEntry extends RealmObject
{
    /**
     * Boxed, so it can be null, and GratitudeDiaryViewModel.slot never returns an entry whose
     * index is null.
     */
    public Integer index;      // row in the editor

    public String  createdDate;

    public String text;        // text that the user has entered

    public GratitudeEntry()
    {
        boolean isProxy = this instanceof RealmObjectProxy;
        if ( isProxy )
        {
            ( (RealmObjectProxy) this ).realm$injectObjectContext();
        }
        // All three fields start null, so an object made by createObject has no date, index or
        // text until saveEntry sets them.
        this.setCreatedDate( null );
        this.setIndex( null );
        this.setText( null );
        if ( isProxy )
        {
            ( (RealmObjectProxy) this ).realm$injectObjectContext();
        }
        if ( isProxy )
        {
            ( (RealmObjectProxy) this ).realm$injectObjectContext();
        }
    }

    public Integer getIndex()
    {
        return this.index;
    }

    public String getText()
    {
        return this.text;
    }

    public String getCreatedDate()
    {
        return this.createdDate;
    }

    public void setIndex( Integer index )
    {
        this.index = index;
    }

    public void setText( String text )
    {
        this.text = text;
    }

    public void setCreatedDate( String createdDate )
    {
        this.createdDate = createdDate;
    }
}
