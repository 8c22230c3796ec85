// Stand-in for Play Games' Games entry point: submits and unlocks nothing; the intents are plain, empty Intents.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Leaderboards Leaderboards = new Leaderboards() {
		@Override
		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		}

		@Override
		public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			// An empty Intent here; Play Games returns one that opens its leaderboards screen.
			return new Intent();
		}
	};

	public static final Achievements Achievements = new Achievements() {
		@Override
		public void unlock(GoogleApiClient apiClient, String id) {
		}

		@Override
		public Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent();
		}
	};

	private Games() {
	}
}
