// Stand-in for Play Games' Leaderboards API (implemented in Games).
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {

	void submitScore(GoogleApiClient apiClient, String leaderboardId, long score);

	Intent getAllLeaderboardsIntent(GoogleApiClient apiClient);
}
