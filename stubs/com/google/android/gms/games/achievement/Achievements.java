// Stand-in for Play Games' Achievements API (implemented in Games).
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Achievements {

	void unlock(GoogleApiClient apiClient, String id);

	Intent getAchievementsIntent(GoogleApiClient apiClient);
}
