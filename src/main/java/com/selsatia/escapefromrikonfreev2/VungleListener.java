package com.selsatia.escapefromrikonfreev2;

import com.vungle.sdk.VunglePub;

public class VungleListener implements VunglePub.EventListener{
	@Override
	public void onVungleAdStart() {
	}

	@Override
	public void onVungleAdEnd() {
	}

	@Override
	public void onVungleView(double watchedSeconds, double totalAdSeconds) {
	}

}
