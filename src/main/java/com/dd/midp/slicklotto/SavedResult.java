/*
 * Keeps one set of generated boards in the record store named by storeName. The public constructor
 * stamps the current time and flattens a FilterChain into one int array, save() writes the header
 * values and the numbers as ints into a single record, and load() reads that record back in the
 * same order through the private constructor. formatDateTime and formatNumbers turn an instance
 * into display text. Each save overwrites the previous record, so only the latest result is kept.
 */
package com.dd.midp.slicklotto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * Save generated boards to record store and get them back.
 *
 */
public final class SavedResult {
    /**
     * Both save and load open this store with create set to true, so a first load creates an empty
     * store and returns null.
     */
    private static String storeName = "results";

    /**
     * month is 1-based because the public constructor adds 1 to Calendar.MONTH.
     */
    private int year, month, day, hour, minute, numbersPerBoard, boardCount;

    /**
     * Board i, position j sits at index i * numbersPerBoard + j, so with 6 numbers per board,
     * board index 2 starts at index 12.
     */
    private int[] numbers;

    /**
     * Loading constructor.
     * 
     * @param year
     *            Boards generation year.
     * @param month
     *            Boards generation month.
     * @param day
     *            Boards generation day.
     * @param hour
     *            Boards generation hour.
     * @param minute
     *            Boards generation minute.
     * @param boardCount
     *            Count of generated boards.
     * @param numbersPerBoard
     *            Numbers per board.
     * @param numbers
     *            All numbers.
     */
    private SavedResult(int year, int month, int day, int hour, int minute, int boardCount, int numbersPerBoard,
            int[] numbers) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.boardCount = boardCount;
        this.numbersPerBoard = numbersPerBoard;
        this.numbers = numbers;
    }

    /**
     * Boards to save.
     * 
     * @param boards
     *            Boards object.
     */
    public SavedResult(FilterChain boards) {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
        this.hour = c.get(Calendar.HOUR_OF_DAY);
        this.minute = c.get(Calendar.MINUTE);

        // The chain must hold at least one board, since numbersPerBoard is read from board 0; the
        // midlet checks getFilters().size() > 0 before building one. Only the first
        // numbersPerBoard entries of each board are copied, and each must be an Integer for the
        // cast.
        this.boardCount = boards.size();
        this.numbersPerBoard = boards.getFilter(0).size();
        this.numbers = new int[boardCount * numbersPerBoard];
        for (int i = 0; i < boardCount; i++) {
            Vector singleBoard = boards.getFilter(i);
            for (int j = 0; j < numbersPerBoard; j++) {
                numbers[i * numbersPerBoard + j] = ((Integer) singleBoard.elementAt(j)).intValue();
            }
        }
    }

    /**
     * Save to RMS.
     * 
     * @return true if operation is successul.
     */
    public final boolean save() {
        byte[] data = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream outStream = new DataOutputStream(baos);
            // Seven header ints come first, then all numbers, matching the read order in load. For
            // 3 boards of 6 numbers the record is 7*4 + 18*4 = 100 bytes.
            outStream.writeInt(this.year);
            outStream.writeInt(this.month);
            outStream.writeInt(this.day);
            outStream.writeInt(this.hour);
            outStream.writeInt(this.minute);
            outStream.writeInt(this.boardCount);
            outStream.writeInt(this.numbersPerBoard);

            for (int i = 0; i < this.numbers.length; i++) {
                outStream.writeInt(this.numbers[i]);
            }
            data = baos.toByteArray();
            baos.close();
            outStream.close();
        } catch (Exception e) {
            // there is nothing we can do but return false here
        }
        RecordStore rs = null;
        boolean saved = false;
        try {
            rs = RecordStore.openRecordStore(storeName, true);
            // Record id 1 is overwritten once any record exists; on a new store addRecord gives
            // the first record id 1, which later saves then reuse.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            // saved turns true only after the record write returns. If building the bytes failed,
            // data is still null, data.length throws, and this catch leaves saved false.
            saved = true;
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        } finally {
            if (rs != null) {
                try {
                    rs.closeRecordStore();
                } catch (Exception e) {
                    // there is nothing we can do
                }
            }
        }
        return saved;
    }

    /**
     * Load from recort store record.
     * 
     * @return Boards back instance.
     */
    public static SavedResult load() {
        byte[] data = null;
        SavedResult result = null;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(storeName, true);
            // An empty store leaves result null, which the midlet treats as nothing to show.
            if (rs.getNumRecords() > 0) {
                data = rs.getRecord(1);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream input = new DataInputStream(bais);
                try {
                    int year = input.readInt();
                    int month = input.readInt();
                    int day = input.readInt();
                    int hour = input.readInt();
                    int minute = input.readInt();
                    int boardCount = input.readInt();
                    int numbersPerBoard = input.readInt();
                    // The array size comes from the two header ints, so a record shorter than they
                    // promise makes readInt throw inside the inner try and result stays null.
                    int[] numbers = new int[boardCount * numbersPerBoard];
                    for (int i = 0; i < numbers.length; i++) {
                        numbers[i] = input.readInt();
                    }
                    result = new SavedResult(year, month, day, hour, minute, boardCount, numbersPerBoard, numbers);
                } catch (Exception e) {
                    // Missing or invalid required info.
                }
                input.close();
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.getMessage());
        } finally {
            if (rs != null) {
                try {
                    rs.closeRecordStore();
                } catch (Exception e) {
                    // there is nothing we can do
                }
            }
        }
        return result;
    }

    /**
     * Get formatted date.
     * 
     * @return Date.
     */
    public final String formatDateTime() {
        StringBuffer result = new StringBuffer();
        result.append(this.month).append("/");
        result.append(this.day).append("/");
        result.append(this.year).append(" ");
        result.append(this.hour).append(":");
        // Only minutes are padded to two digits: month 3, day 7, hour 9, minute 5 gives a text
        // starting 3/7/ and ending 9:05.
        if (this.minute < 10) {
            result.append(0);
        }
        result.append(this.minute);
        return result.toString();
    }

    /**
     * Get formatted numbers of all boards.
     * 
     * @return Boards.
     */
    public final String formatNumbers() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < this.boardCount; i++) {
            if (i > 0) {
                result.append("\n");
            }
            // Boards are numbered from 1 and put on separate lines, with their numbers joined by
            // commas, e.g. #[1]=4,9,21 followed on the next line by #[2]=...
            result.append("#[").append(i + 1).append("]=");
            for (int j = 0; j < numbersPerBoard; j++) {
                if (j > 0) {
                    result.append(",");
                }
                result.append(this.numbers[i * numbersPerBoard + j]);
            }
        }
        return result.toString();
    }
}
