/*
 * Decodes an external text file of two-digit codes into letters and separators, then splits the
 * result into levels. For each level, the segment after the first "@" becomes the answer in
 * INPUT_RESULT. A padded, shuffled copy of that answer goes into INPUT_CHECK at the same index.
 * setPath must come before readData, because the file path is built from PATH_DATA. readData
 * appends without clearing, so calling it twice duplicates every level, and it overwrites
 * MAX_LEVEL with the level count.
 */
package vn.galsario.monstersweep.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class FileConstants {
	/**
	 * Prefix for the file path, relative to the external storage root.
	 */
	public static String PATH_DATA = "data01/";
	public static String CHAR_SPACE_LEVEL = "#";
	public static String CHAR_SPACE_CHECK_RESULT = "@";
	
	/**
	 * Parallel to INPUT_RESULT: index i of both lists describes level i.
	 */
	public static ArrayList<String> INPUT_CHECK = new ArrayList<String>();
	public static ArrayList<String> INPUT_RESULT = new ArrayList<String>();
	/**
	 * Length that short answers are padded up to before shuffling.
	 */
	public static int MAX_INDEX= 12;
	
	public static int MAX_LEVEL = 2;
	
	private static int MAINMENU_NO = 0;
	
	public static void setMainMenuNo(int _index)
	{
		MAINMENU_NO = _index;
	}
	
	public static int getMainMenuNo()
	{
		return MAINMENU_NO;
	}
	
	public static void setMaxlevel(int index)
	{
		MAX_LEVEL =index;
	}
	public static void setPath(String _string){
		PATH_DATA = _string;
	}
 
	public static String getPath(){
		return PATH_DATA;
	}
	public static int getMaxlevel(){
		return MAX_LEVEL;
	}
	public static void readData()
	{
		// Gdx.files.external resolves the path against the platform's external storage.
		FileHandle file2Cheeck = Gdx.files.external(PATH_DATA +  "dhbc.txt");
		String fileString = file2Cheeck.readString();
		String output = "";
		// Each two-digit code maps to a letter or a separator
		for (int icount = 0; icount < fileString.length() - 1; icount += 2) {
			String charNo = fileString.subSequence(icount, icount + 2) + "";
			int _index = Integer.parseInt(charNo);
			// For example, "3105" gives codes 31 and 05, which decode to "a@". Codes 26–29 and
			// 52–59 add nothing.
			if (_index <= 25)
				output += "@";
			else if (_index >= 60)
				output += "#";
			else
				switch (_index) {
				case 30:
					output += "o";
					break;
				case 31:
					output += "a";
					break;
				case 32:
					output += "b";
					break;
				case 33:
					output += "c";
					break;
				case 34:
					output += "d";
					break;
				case 35:
					output += "e";
					break;
				case 36:
					output += "g";
					break;
				case 37:
					output += "h";
					break;
				case 38:
					output += "i";
					break;
				case 39:
					output += "k";
					break;
				case 40:
					output += "l";
					break;
				case 41:
					output += "m";
					break;
				case 42:
					output += "n";
					break;
				case 43:
					output += "p";
					break;
				case 44:
					output += "q";
					break;
				case 45:
					output += "r";
					break;
				case 46:
					output += "s";
					break;
				case 47:
					output += "t";
					break;
				case 48:
					output += "u";
					break;
				case 49:
					output += "v";
					break;
				case 50:
					output += "x";
					break;
				case 51:
					output += "y";
					break;

				default:
					break;
				}

		}

		// String.split drops trailing empty strings, so a final "#" adds no level.
		String []input = output.split(CHAR_SPACE_LEVEL);
		setMaxlevel(input.length);
 		for (int i = 0; i < input.length; i++) {
			// Each level must contain an "@", and only the text between the first and second "@"
			// is kept.
			String _inputResult = input[i].split(CHAR_SPACE_CHECK_RESULT)[1];
			String _inputCheckdefault = _inputResult;
			// Answers of MAX_INDEX letters or more keep their own length and get no filler.
			if (_inputCheckdefault.length() < MAX_INDEX){
				_inputCheckdefault = addRandom(_inputCheckdefault);
			}
			String[] listString = new String[_inputCheckdefault.length()];
			for (int ilist = 0; ilist < listString.length; ilist++) {
				listString[ilist] = String.valueOf(_inputCheckdefault
						.charAt(ilist));
			}

			// Shuffle the letters by random swaps
			int randomNo = 30;
			// Both indices may be equal, making that swap a no-op, so the order is not guaranteed
			// to change.
			for (int iCount = 0; iCount < randomNo; iCount++) {
				int index = MathUtils.random(0, listString.length - 1);
				int index2 = MathUtils.random(0, listString.length - 1);
				String tgString = listString[index];
				listString[index] = listString[index2];
				listString[index2] = tgString;
			}

			String _inputCheck = "";
			for (int ilist = 0; ilist < listString.length; ilist++) {
				_inputCheck += listString[ilist];
			}
 			INPUT_CHECK.add(_inputCheck);
			INPUT_RESULT.add(_inputResult);
 		}
 	}

	// Pads the string up to MAX_INDEX with random letters it does not already contain
	private static String addRandom(String _string){
		String _output = "";
 
		// For example, "ban" keeps its 3 letters and gets 9 random fillers.
		String[] listout = new String[MAX_INDEX];
		for (int iCount = 0; iCount < MAX_INDEX; iCount++) {
			if (iCount <  _string.length())
				listout[iCount] = String.valueOf(_string.charAt(iCount));
			else {
 
				boolean udatate = false;
				while (!udatate) {
					int indexchar = MathUtils.random(30, 51);
 					// Only the original answer is checked, so filler letters may repeat one
 					// another.
 					if (!_string.contains(getChar(indexchar))) {
						listout[iCount] = getChar(indexchar);
						udatate = true;
					}
				}
			}
		 

			_output += listout[iCount];
		}
		
 
		return _output;
	}

	
 
	/**
	 * Uses the same code table as readData; any code outside 30–51 returns "".
	 */
	private static String getChar(int _indexchar) {
		String output = "";
		switch (_indexchar) {
		case 30:
			output += "o";
			break;
		case 31:
			output += "a";
			break;
		case 32:
			output += "b";
			break;
		case 33:
			output += "c";
			break;
		case 34:
			output += "d";
			break;
		case 35:
			output += "e";
			break;
		case 36:
			output += "g";
			break;
		case 37:
			output += "h";
			break;
		case 38:
			output += "i";
			break;
		case 39:
			output += "k";
			break;
		case 40:
			output += "l";
			break;
		case 41:
			output += "m";
			break;
		case 42:
			output += "n";
			break;
		case 43:
			output += "p";
			break;
		case 44:
			output += "q";
			break;
		case 45:
			output += "r";
			break;
		case 46:
			output += "s";
			break;
		case 47:
			output += "t";
			break;
		case 48:
			output += "u";
			break;
		case 49:
			output += "v";
			break;
		case 50:
			output += "x";
			break;
		case 51:
			output += "y";
			break;

		default:
			break;
		}
		return output;
	}

}
