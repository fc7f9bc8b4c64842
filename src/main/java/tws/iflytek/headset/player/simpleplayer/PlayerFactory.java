/*
 * Creates an AudioPlayer for the requested type: PLAYER_SIMPLE yields a new SimplePlayer, and any
 * other value, null included, yields null.
 */
package tws.iflytek.headset.player.simpleplayer;

import android.content.Context;

import app.player.SimplePlayer;

import player.base.AudioPlayer;

public class PlayerFactory {
	public enum EPLayerType
	{
		PLAYER_SIMPLE,
	}

	public static AudioPlayer createPlayer(Context context, EPLayerType playerType)
	{
		if(playerType == EPLayerType.PLAYER_SIMPLE)
		{
			return new SimplePlayer(context);
		}

		return null;
	}
}
