/*
 * Holds global grouping sizes; config sets them and derives groupLength by dividing groupByteSize
 * by frameSize-1, rounding up, e.g. 360 and 20 give 19.
 */
package app.grouping;

public class FrameGrouper {
 static public int groupByteSize = 360;
 static public int frameSize = 20;
 static public int groupLength = 19;

    static public void config(int groupByteSize_, int frameSize_)
    {
        groupByteSize = groupByteSize_;
        frameSize =  frameSize_;
        groupLength = groupByteSize/(frameSize-1);
       if( groupByteSize % (frameSize-1)  > 0){
           groupLength++;
       }
        System.out.println("GROUPBYTESIZE :" + groupByteSize);
        System.out.println("FRAME_SIZE :" + frameSize);
        System.out.println("GROUPLEN :" + groupLength);

    }
}
