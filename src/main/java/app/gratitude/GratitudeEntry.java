package app.gratitude;

import io.realm.d1_2;
import io.realm.q0_2;

import l7.k_2;

public class GratitudeEntry extends q0_2 implements d1_2
{
    public Integer index;      // row in the editor

    public String  createdDate;

    public String text;        // text that the user has entered

    public GratitudeEntry()
    {
        boolean isProxy = this instanceof k_2;
        if ( isProxy )
        {
            ( (k_2) this ).w();
        }
        this.setCreatedDate( null );
        this.setIndex( null );
        this.setText( null );
        if ( isProxy )
        {
            ( (k_2) this ).w();
        }
        if ( isProxy )
        {
            ( (k_2) this ).w();
        }
    }

    @Override
    public Integer d()
    {
        return this.index;
    }

    @Override
    public String r()
    {
        return this.text;
    }

    @Override
    public String a()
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
