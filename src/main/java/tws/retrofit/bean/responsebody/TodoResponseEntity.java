/*
 * Serializable to-do item that can nest further items through its sub list, built with the builder
 * or the all-arguments constructor.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class TodoResponseEntity implements Serializable
{
    private String id;
    private String text;
    private int check;
    private int sort;
    private List<TodoResponseEntity> sub_list;

    /**
     * Only the value 1 counts as checked; 0 or any other value reads as unchecked.
     */
    public boolean isCheck()
    {
        return check == 1;
    }
}
