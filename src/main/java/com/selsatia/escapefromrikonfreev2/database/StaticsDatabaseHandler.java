package com.selsatia.escapefromrikonfreev2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StaticsDatabaseHandler extends SQLiteOpenHelper {
	 
    private static final int DATABASE_VERSION = 1;
 
    private static final String DATABASE_NAME = "staticsDatabase";
 
    private static final String TABLE_CONTACTS = "statics ";
 
    private static final String KEY_ID = "id";
    private static final String KEY_COINS = "coins";
    private static final String KEY_BEST = "best";
 
    public StaticsDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS 
        		+ "(" 
	        		+ KEY_ID + " INTEGER PRIMARY KEY," 
	        		+ KEY_COINS + " TEXT," 
	        		+ KEY_BEST + " INTEGER"
        		+ ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(db);
    }
    
    public void addContact(StaticsItem staticsItem) { 
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_COINS, staticsItem.getCoins());
        values.put(KEY_BEST, staticsItem.getBest());
 
        db.insert(TABLE_CONTACTS, null, values);
        db.close();
    }
    
    public StaticsItem getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_CONTACTS, new String[] { 
        		KEY_ID,
        		KEY_COINS, 
        		KEY_BEST}, 
        		KEY_ID + "=?",
                new String[] { String.valueOf(id) }, 
                                                null, 
                                                null, 
                                                null, 
                                                null);
        if (cursor != null)
            cursor.moveToFirst();
 
        StaticsItem contact = new StaticsItem( 
        		Integer.parseInt(cursor.getString(0)),
        		cursor.getString(1),
        		cursor.getString(2)
        	);
        cursor.close();
        return contact;
    }
    
    public int updateContact(StaticsItem staticsItem) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_COINS, staticsItem.getCoins());
        values.put(KEY_BEST, staticsItem.getBest());

 
        return db.update(
        			TABLE_CONTACTS, 
        			values, 
        			KEY_ID + " = ?",
                    new String[] { String.valueOf(staticsItem.getId()) }
                );
    }
 
    public void deleteContact(StaticsItem staticsItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(
        		TABLE_CONTACTS, 
        		KEY_ID + " = ?",
                new String[] { String.valueOf(staticsItem.getId()) });
        db.close();
    }
	
	public int getContactsCount() {
	    String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    int number = cursor.getCount();
        cursor.close();
	    
	    return number;
	}
	
	public void closeDb(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.close();
	}
}
