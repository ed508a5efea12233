package vn.galsario.monstersweep.screens;

import com.badlogic.gdx.math.Vector2;
import com.moribitotech.mtx.interfaces.IScreen;
import com.moribitotech.mtx.screen.AbstractScreen;
import java.util.ArrayList;
import vn.galsario.monstersweep.models.Direction;
import vn.galsario.monstersweep.models.Items;
import vn.galsario.monstersweep.models.Subheadings;

/**
 * Board screen: arrayItems spans max_row x max_column, while arrayItemsUse covers only the inner
 * cells, so arrayItemsUse[i-1][j-1] marks arrayItems[i][j]. Rows and columns 0 and max-1 hold
 * items waiting at the border; "1" marks an occupied inner cell.
 */
public class GameLevelScreen66 extends AbstractScreen implements IScreen{
	private int max_row = 8;
	private int max_column = 8;

	private Items[][] arrayItems;
	private String[][] arrayItemsUse;
	private Vector2 drag;

	private boolean canMove;
	private boolean oldcanMove;
	private Direction direction;

	/**
	 * Vector2.angle() is in degrees, counterclockwise from +x. Angles exactly 45, 135, 225 or 305
	 * match no branch and leave direction as it was.
	 */
	private void checkDirection() {
		if((drag.angle() > 45 && drag.angle() < 135)){
			direction = Direction.UP;
		} else if((drag.angle() > 135 && drag.angle() < 225)){
			direction = Direction.LEFT;
		} else if((drag.angle() > 225 && drag.angle() < 305)){
			direction = Direction.DOWN;
		} else if((drag.angle() > 305 || drag.angle() < 45)){
			direction = Direction.RIGHT;
		}
	}

	/**
	 * Slides one border item per inner line onto the board. It lands at the slot equal to that
	 * line's occupied count, so occupied cells must already be packed toward the landing side.
	 * canMove ends true only if at least one item landed.
	 */
	private void itemMove(Direction _direction) {
		canMove = false;
		int j;
		int row;
		switch (_direction) {
		case DOWN:
			for(j = 0; j < max_column -2;j++){
				checkMaxItemUseColumn(j);
				if(checkMaxItemUseColumn(j) < max_row -2 && arrayItems[max_row-1][j+1] != null){
					canMove = true;
					// Example with max_row 8: a column holding 2 items gives row 3, and its use
					// slot is 2 (row - 1).
					row = checkMaxItemUseColumn(j)+1;
					arrayItems[max_row-1][j+1].setRow(row);
					arrayItems[row][j + 1] = arrayItems[max_row-1][j+1];
					arrayItems[row][j+1].setColumn(j+1);
					arrayItems[row][j+1].setRow(row);
					arrayItems[max_row-1][j+1].updateItem();	
					arrayItemsUse[checkMaxItemUseColumn(j)][j] = "1";
				} else{
					// If the line is full, the waiting item's actor is removed, but its array slot
					// is not cleared here.
					if(checkMaxItemUseColumn(j) == max_row -2 && arrayItems[max_row-1][j+1] != null){
						arrayItems[max_row-1][j+1].getItems().remove();		
					} 
				}
			}
			// This runs after placement, so the count already includes the item just landed.
			for(j = 1; j < max_column -1;j++){
				if(arrayItems[max_row-1][j] != null && checkMaxItemUseColumn(j-1) < max_row - 2){
					arrayItems[max_row - 1][j] = null;
				}
			}
			initDown();
			break;
		case UP:
			for(j = 0; j < max_column -2;j++){
				checkMaxItemUseColumn(j);
				if(checkMaxItemUseColumn(j) < max_row -2 && arrayItems[0][j+1] != null){
					canMove = true;
					row = checkMaxItemUseColumn(j)+1;	
					// Mirror of DOWN, counted from the bottom. With max_row 8 and count 2, row is
					// 3, the item goes to row 4, and the use slot is 8-3-2 = 3.
					arrayItems[0][j+1].setRow(max_row-1-row);
					arrayItems[max_row-1 - row][j+1] = arrayItems[0][j+1];
					arrayItems[max_row-1 - row][j+1].setColumn(j+1);
					arrayItems[max_row-1 - row][j+1].setRow(max_row-1 - row);
					arrayItems[0][j+1].updateItem();		
					arrayItemsUse[max_row-3 - checkMaxItemUseColumn(j)][j] = "1";
				} else{
					if(checkMaxItemUseColumn(j) == max_row -2 && arrayItems[0][j+1] != null){
						arrayItems[0][j+1].getItems().remove();		
					}
				}
			}
			for(j = 1; j < max_column -1;j++){
				if(arrayItems[0][j] != null && checkMaxItemUseColumn(j-1) < max_row - 2){
					arrayItems[0][j] = null;
				}
			}
			initUp();
			break;
		case RIGHT:
			for(int i = 0; i < max_row -2;i++){
				checkMaxItemUseRow(i);
				if(checkMaxItemUseRow(i) < max_column -2 && arrayItems[i+1][max_column-1] != null){
					canMove = true;
					int column = checkMaxItemUseRow(i)+1;
					arrayItems[i+1][max_column-1].setColumn(column);
					arrayItems[i+1][column] = arrayItems[i+1][max_column-1];
					arrayItems[i+1][column].setRow(i+1);
					arrayItems[i+1][column].setColumn(column);
					arrayItems[i+1][max_column-1].updateItem();		
					arrayItemsUse[i][checkMaxItemUseRow(i)] = "1";
				}else{
					if(checkMaxItemUseRow(i) == max_column -2 && arrayItems[i+1][max_column-1] != null){
						arrayItems[i+1][max_column-1].getItems().remove();
					}
				}
			}
			for(int i = 1; i < max_row -1;i++){
				if(arrayItems[i][max_column-1] != null && checkMaxItemUseRow(i-1) < max_column - 2){
					arrayItems[i][max_column-1] = null;
				}
			}
			initRight();
			break;
		case LEFT:
			for(int i = 0; i < max_row -2;i++){
				checkMaxItemUseRow(i);
				if(checkMaxItemUseRow(i) < max_column -2 && arrayItems[i+1][0] != null){
					canMove = true;
					int column = checkMaxItemUseRow(i)+1;
					arrayItems[i+1][0].setColumn(max_column-1-column);
					arrayItems[i+1][max_column-1-column] = arrayItems[i+1][0];
					arrayItems[i+1][max_column-1-column].setRow(i+1);
					arrayItems[i+1][max_column-1-column].setColumn(max_column-1-column);
					arrayItems[i+1][0].updateItem();	
					arrayItemsUse[i][max_column-3-checkMaxItemUseRow(i)] = "1";
				}else{
					if(checkMaxItemUseRow(i) == max_column -2 && arrayItems[i+1][0] != null){
						arrayItems[i+1][0].getItems().remove();		
					}
				}
			}
			for(int i = 1; i < max_row -1;i++){
				if(arrayItems[i][0] != null && checkMaxItemUseRow(i-1) < max_column - 2){
					arrayItems[i][0] = null;
				}
			}
			initLeft();
			break;
		}
	}
	
	/**
	 * Packs each inner line's items toward one side, keeping their order; does nothing unless
	 * itemOldCanMove finds a gap. The target index never passes the read index, so no unvisited
	 * cell is overwritten.
	 */
	private void itemOldMove(Direction _direction){
		if(itemOldCanMove(_direction)){
			int index;
			switch (_direction) {
			case DOWN:
				for(int j = 1; j < max_column-1;j++){
					if(checkMaxItemUseColumn(j-1) > 0){
						index = 0;
						for(int i = 0;i<max_row-2;i++){
							if( arrayItemsUse[i][j-1] != null && arrayItemsUse[i][j-1].equals("1") ){
								// updateItem follows setRow so it works with the target row.
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j] = arrayItems[i+1][j];
								arrayItems[index+1][j].setColumn(j);
								arrayItems[index+1][j].setRow(index+1);
								arrayItemsUse[index][j-1] = "1";
								// When the item is already in place, clearing would erase it, so
								// both slots are kept.
								if(i!=index)
								{
									arrayItems[i+1][j] = null;
									arrayItemsUse[i][j-1] = null;
								}
								index++;
							}
						}
					}
				}
				break;
			case UP:
				for(int j = 1; j < max_column-1;j++){
					if(checkMaxItemUseColumn(j-1) > 0){
						index = max_row - 3;
						for(int i = max_row - 3; i >= 0 ;i--){
							if( arrayItemsUse[i][j-1] != null && arrayItemsUse[i][j-1].equals("1") ){
								arrayItems[i+1][j].setRow(index+1);
								arrayItems[i+1][j].updateItem();
								arrayItems[index+1][j] = arrayItems[i+1][j];
								arrayItems[index+1][j].setRow(index+1);
								arrayItems[index+1][j].setColumn(j);
								arrayItemsUse[index][j-1] = "1";
								if(i!=index)
								{
									arrayItems[i+1][j] = null;
									arrayItemsUse[i][j-1] = null;
								}
								index--;
							}
						}
					}
				}
				break;
			case RIGHT:
				for(int i = 1; i < max_row-1;i++){
					if(checkMaxItemUseRow(i-1) > 0){
						index = 0;
						for(int j = 0;j< max_column-2;j++){
							if( arrayItemsUse[i-1][j] != null && arrayItemsUse[i-1][j].equals("1") ){
								arrayItems[i][j+1].setColumn(index+1);
								arrayItems[i][j+1].updateItem();
								arrayItems[i][index+1] = arrayItems[i][j+1];
								arrayItems[i][index+1].setColumn(index+1);
								arrayItems[i][index+1].setRow(i);
								arrayItemsUse[i-1][index] = "1";
								if(j!=index)
								{
									arrayItems[i][j+1] = null;
									arrayItemsUse[i-1][j] = null;
								}
								index++;
							}
						}
					}
				}
				break;
			case LEFT:
				for(int i = 1; i < max_row-1;i++){
					if(checkMaxItemUseRow(i-1) > 0){
						index = max_column-3;
						for(int j = max_column-3;j>=0;j--){
							if( arrayItemsUse[i-1][j] != null && arrayItemsUse[i-1][j].equals("1") ){
								arrayItems[i][j+1].setColumn(index+1);
								arrayItems[i][j+1].updateItem();
								arrayItems[i][index+1] = arrayItems[i][j+1];
								arrayItems[i][index+1].setColumn(index+1);
								arrayItems[i][index+1].setRow(i);
								arrayItemsUse[i-1][index] = "1";
								if(j!=index)
								{
									arrayItems[i][j+1] = null;
									arrayItemsUse[i-1][j] = null;
								}
								index--;
							}
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * True when some occupied cell lies beyond the packed run for its line, meaning a gap exists.
	 */
	private boolean itemOldCanMove(Direction _direction){
		oldcanMove = false;
		switch (_direction) {
		case DOWN:
			for(int j = 1;j<max_column-1;j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1;i<max_row-1;i++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// Packed toward row 1, a column with count c fills rows 1..c. Example:
						// items at rows 1 and 3 give c = 2, and 3 > 2 means a gap.
						if(i > checkMaxItemUseColumn(j-1)){
							oldcanMove = true;
							// Setting j past its bound makes this break leave both loops.
							j = max_column-1;
							break;
						}
					}
				}
			}
			break;
		case UP:
			for(int j = 1;j<max_column-1;j++){
				checkMaxItemUseColumn(j-1);
				for(int i = 1;i<max_row-1;i++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						// Packed toward the bottom, with max_row 8 and c = 2 the items fill rows 5
						// and 6, so any item above row 5 means a gap.
						if(i < max_row-1-checkMaxItemUseColumn(j-1)){
							oldcanMove = true;
							j = max_column-1;
							break;
						}
					}
				}
			}
			break;
		case RIGHT:
			for(int i = 1;i<max_row-1;i++){
				checkMaxItemUseRow(i-1);
				for(int j = 1;j< max_column-1;j++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						if(j > checkMaxItemUseRow(i-1)){
							oldcanMove = true;
							j = max_column-1;
							break;
						}
					}	
				}
			}				

			break;
		case LEFT:
			for(int i = 1;i<max_row-1;i++){
				checkMaxItemUseRow(i-1);
				for(int j = 1;j< max_column-1;j++){
					if(arrayItemsUse[i-1][j-1] != null && arrayItemsUse[i-1][j-1].equals("1")){
						if(j < max_column-1-checkMaxItemUseRow(i-1)){
							oldcanMove = true;
							j = max_column - 1;
							break;
						}
					}	
				}
			}				

			break;
		}
		return oldcanMove;
	}

	/**
	 * Counts occupied inner cells in use-column _index, giving 0..max_row-2.
	 */
	private int checkMaxItemUseColumn(int _index) {
		int max = 0;
		for(int iCount =0;iCount< max_row-2;iCount++){
			if(arrayItemsUse[iCount][_index] != null && arrayItemsUse[iCount][_index].equals("1")){
				max++;
			}					
		}
		return max;
	}

	private int checkMaxItemUseRow(int _index) {
		int max = 0;
		for(int iCount =0;iCount< max_column-2;iCount++){
			if(arrayItemsUse[_index][iCount] != null && arrayItemsUse[_index][iCount].equals("1")){
				max++;
			}					
		}
		return max;
	}

	/**
	 * Groups occupied inner items by ID 1 to 10; other IDs fall into no group. Any non-null use
	 * marker counts here, and the matching arrayItems cell must be non-null.
	 */
	private boolean checkCanEat(){
		int id;
		ArrayList<Items> list1 = new ArrayList<Items>();
		ArrayList<Items> list2 = new ArrayList<Items>();
		ArrayList<Items> list3 = new ArrayList<Items>();
		ArrayList<Items> list4 = new ArrayList<Items>();
		ArrayList<Items> list5 = new ArrayList<Items>();
		ArrayList<Items> list6 = new ArrayList<Items>();
		ArrayList<Items> list7 = new ArrayList<Items>();
		ArrayList<Items> list8 = new ArrayList<Items>();
		ArrayList<Items> list9 = new ArrayList<Items>();
		ArrayList<Items> list10 = new ArrayList<Items>();
		for(int i =1;i<max_row-1;i++){
			for(int j =1;j<max_column-1;j++){
				if(arrayItemsUse[i-1][j-1] != null)
				{
					id = arrayItems[i][j].getID();	
					switch (id) {
					case 1:
						list1.add(arrayItems[i][j]);
						break;
					case 2:
						list2.add(arrayItems[i][j]);
						break;
					case 3:
						list3.add(arrayItems[i][j]);
						break;
					case 4:
						list4.add(arrayItems[i][j]);
						break;
					case 5:
						list5.add(arrayItems[i][j]);
						break;
					case 6:
						list6.add(arrayItems[i][j]);
						break;
					case 7:
						list7.add(arrayItems[i][j]);
						break;
					case 8:
						list8.add(arrayItems[i][j]);
						break;
					case 9:
						list9.add(arrayItems[i][j]);
						break;
					case 10:
						list10.add(arrayItems[i][j]);
						break;
					}
				}
			}
		}
		Subheadings.subHeadings(list1);
		Subheadings.subHeadings(list2);
		Subheadings.subHeadings(list3);
		Subheadings.subHeadings(list4);
		Subheadings.subHeadings(list5);
		Subheadings.subHeadings(list6);
		Subheadings.subHeadings(list7);
		Subheadings.subHeadings(list8);
		Subheadings.subHeadings(list9);
		Subheadings.subHeadings(list10);
		// This runs only after all ten groups have gone through Subheadings.subHeadings. It
		// returns true on the first occupied item whose value is at least 3.
		for(int i =1;i<max_row-1;i++){
			for(int j =1;j<max_column-1;j++){
				if(arrayItemsUse[i-1][j-1] != null && arrayItems[i][j].getValue() >= 3){
					return true;
				}
			}
		}
		return false;
	}
}
