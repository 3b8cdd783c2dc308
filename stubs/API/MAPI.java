// Stand-in for the MAPI stats plug-in: keeps each player's wins, 2nd places, 3rd places and losses in memory.
package API;

import java.util.HashMap;
import java.util.Map;

public class MAPI {

	public static MAPI sqlmoney = new MAPI();

	private static final int WINS = 0, LOOSE = 1, SWINS = 2, TWINS = 3;
	private final Map<String, int[]> rows = new HashMap<String, int[]>();

	public void createPlayer(String uuid) {
		rows.putIfAbsent(uuid, new int[4]);
	}

	public int getWins(String uuid) {
		return rows.get(uuid)[WINS];
	}

	public int getLoose(String uuid) {
		return rows.get(uuid)[LOOSE];
	}

	public int getSWins(String uuid) {
		return rows.get(uuid)[SWINS];
	}

	public int getTWins(String uuid) {
		return rows.get(uuid)[TWINS];
	}

	public void addWin(String uuid, int n) {
		rows.get(uuid)[WINS] += n;
	}

	public void addLoose(String uuid, int n) {
		rows.get(uuid)[LOOSE] += n;
	}

	public void addSWin(String uuid, int n) {
		rows.get(uuid)[SWINS] += n;
	}

	public void addTWins(String uuid, int n) {
		rows.get(uuid)[TWINS] += n;
	}

}
