/*
 * Per-frame contract shared by the item managers and ParachuteBoxManager.
 */
package com.selsatia.escapefromrikonv2.managers;

public interface ManagerInterface {

	void guncelle(float delta, boolean carpisma);

	void carpismaKontrolEt();

	void elemanlariEkle();

}
