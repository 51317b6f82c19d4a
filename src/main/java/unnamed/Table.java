package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Table {

    public static final int SMALL_SIZE = 2;
    public static final int LARGE_SIZE = 5;

    private ArrayList<Block> rows;
    private ArrayList<Block> columns;

    @Override
    public String toString() {
        return StringDecoder.decode("") + getRows()
                + StringDecoder.decode("") + getColumns() + StringDecoder.decode("");
    }

    @Data
    public static final class Block {

        private ArrayList<Group> groups;
        private String title;
        private int order;
        private String footer;

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + getGroups() + StringDecoder.decode("") + getTitle()
                    + StringDecoder.decode("") + getOrder() + StringDecoder.decode("") + getFooter()
                    + StringDecoder.decode("");
        }

    }

    @Data
    public static final class Group {

        private int level;
        private int priority;
        private int total;

        private ArrayList<Cell> cells;
        private List<String> labels;

        @Override
        public String toString() {
            return StringDecoder.decode("") + getLevel()
                    + StringDecoder.decode("") + getPriority() + StringDecoder.decode("") + getTotal()
                    + StringDecoder.decode("") + getCells() + StringDecoder.decode("")
                    + getLabels() + StringDecoder.decode("");
        }

    }

    @Data
    public static class Cell {
        private int offset;
        private int count;
        private double ratio;
        private int size;

        @Override
        public String toString() {
            return StringDecoder.decode("") + getOffset()
                    + StringDecoder.decode("") + getCount() + StringDecoder.decode("") + getRatio()
                    + StringDecoder.decode("") + getSize() + StringDecoder.decode("");
        }
    }
}
