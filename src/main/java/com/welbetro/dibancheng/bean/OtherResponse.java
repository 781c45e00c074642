/*
 * Holds the code, status and info strings of a response with no payload and can turn them into a
 * BaseResponse.
 */
package com.welbetro.dibancheng.bean;

public class OtherResponse {
    public String code;
    public String status;
    public String info;
    
    /**
     * Copies the three strings into a raw BaseResponse, whose data stays null.
     */
    public BaseResponse toBaseResponse(){
       BaseResponse response=new BaseResponse<>();
       response.code = code;
       response.info = info;
       response.status = status;
       return response;
    }

    @Override
    public String toString() {
        return "OtherResponse{" +
                "code=" + code +
                ", status=" + status +
                ", info='" + info + '\'' +
                '}';
    }
}
