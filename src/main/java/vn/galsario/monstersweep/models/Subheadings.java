/*
 * Computes, for each item in a list, how many items in that list it connects to through chains of
 * orthogonal neighbours, and stores that count as the item's value.
 */
package vn.galsario.monstersweep.models;

import java.util.ArrayList;

public class Subheadings {
	
	public static void subHeadings(ArrayList<Items> itemList) {
		// Builds an n×n adjacency matrix with 1 on the diagonal, so every item counts itself.
		int[][] connect = new int[itemList.size()][itemList.size()];
		for (int i = 0; i < itemList.size(); i++) {
			for (int j = 0; j < itemList.size(); j++) {
				if (j == i) {
					connect[i][j] = 1;
				} else {
					if (checkConnect(itemList.get(i), itemList.get(j))) {
						connect[i][j] = 1;
					} else {
						connect[i][j] = 0;
					}
				}
			}
		}
		// After the closure, row i marks every item reachable from i. For items at (0,0), (0,1)
		// and (1,1), each row sums to 3.
		warshall(connect);
		// each item's value is the size of the connected group it belongs to
		for (int i = 0; i < itemList.size(); i++) {
			int temp = 0;
			for (int j = 0; j < itemList.size(); j++) {
				temp += connect[i][j];
			}
			itemList.get(i).setValue(temp);
		}
	}

	/**
	 * Warshall transitive closure in place, O(n³) in the list size.
	 */
	private static void warshall(int[][] matrix) {
		int n = matrix.length;
		for (int k = 0; k < n; k++) {
			for (int i = 0; i < n; i++)
				for (int j = 0; j < n; j++)
					matrix[i][j] |= matrix[i][k] & matrix[k][j];
		}
	}

	/**
	 * Neighbours are cells at Manhattan distance exactly 1, so diagonal cells never connect.
	 */
	private static boolean checkConnect(Items o1, Items o2) {
		return Math.abs(o1.getRow() - o2.getRow())
				+ Math.abs(o1.getColumn() - o2.getColumn()) == 1;
	}

}
