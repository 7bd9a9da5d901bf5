package com.selsatia.escapefromrikonfreev2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MissionsDatabaseHandler extends SQLiteOpenHelper {
	 
    private static final int DATABASE_VERSION = 1;
 
    private static final String DATABASE_NAME = "missionsDatabase";
 
    private static final String TABLE_CONTACTS = "missions";
 
    private static final String KEY_ID = "id";
    private static final String KEY_PROGRESS = "progress";
 
    public MissionsDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS 
        		+ "(" 
	        		+ KEY_ID + " INTEGER PRIMARY KEY," 
	        		+ KEY_PROGRESS + " INTEGER"
        		+ ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(db);
    }
    
    public void addContact(MissionItem missionItem) { 
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_PROGRESS, missionItem.getProgress());
 
        db.insert(TABLE_CONTACTS, null, values);
        db.close();
    }
    
    public MissionItem getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.query(TABLE_CONTACTS, new String[] { 
        		KEY_ID,
        		KEY_PROGRESS}, 
        		KEY_ID + "=?",
                new String[] { String.valueOf(id) }, 
                                                null, 
                                                null, 
                                                null, 
                                                null);
        if (cursor != null)
            cursor.moveToFirst();
 
        MissionItem contact = new MissionItem( 
        		Integer.parseInt(cursor.getString(0)),
        		cursor.getString(1)
        	);
        cursor.close();
        return contact;
    }
    
    public int updateContact(MissionItem missionItem) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_PROGRESS, missionItem.getProgress());

 
        return db.update(
        			TABLE_CONTACTS, 
        			values, 
        			KEY_ID + " = ?",
                    new String[] { String.valueOf(missionItem.getId()) }
                );
    }
 
    public void deleteContact(MissionItem missionItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(
        		TABLE_CONTACTS, 
        		KEY_ID + " = ?",
                new String[] { String.valueOf(missionItem.getId()) });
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
