/*
 * Wraps the address list, add, update and delete requests. Each returns a DFServiceApi Observable
 * from HttpClient.getIns(). Add and update split the area code into province, city and county ids
 * before building a form body with ParamsUtils. Delete sends only the id, and listing takes no
 * arguments.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class AddressModel : BaseModel() {

    fun getAddressList(): Observable<BaseResultEntity<List<AddressBean>>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).getAddressList()
    }

    fun addAddress(name: String,phone:String,areaCode:String,address: String): Observable<BaseResultEntity<String>> {
        // areaCode must have at least three "-" separated parts, or indexing arr[2] throws. For
        // example, "11-1101-110101" gives provinceId "11", cityId "1101" and countyId "110101",
        // and any extra parts are ignored.
        val arr=areaCode.split("-")
        val map: MutableMap<String, Any> = HashMap()
        map["name"] = name
        map["phone"] = phone
        map["provinceId"] = arr[0]
        map["cityId"] = arr[1]
        map["countyId"] = arr[2]
        map["address"] = address
        return HttpClient.getIns().create(DFServiceApi::class.java).addAddress(ParamsUtils.getFormBodyParam(map))
    }

    fun updateAddress(id:String,name: String,phone:String,areaCode:String,address: String): Observable<BaseResultEntity<String>> {
        val arr=areaCode.split("-")
        val map: MutableMap<String, Any> = HashMap()
        // Sends the same fields as addAddress plus the id of the address to change.
        map["id"] = id
        map["name"] = name
        map["phone"] = phone
        map["provinceId"] = arr[0]
        map["cityId"] = arr[1]
        map["countyId"] = arr[2]
        map["address"] = address
        return HttpClient.getIns().create(DFServiceApi::class.java).updateAddress(ParamsUtils.getFormBodyParam(map))
    }

    fun deleteAddress(id: String): Observable<BaseResultEntity<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        return HttpClient.getIns().create(DFServiceApi::class.java).deleteAddress(ParamsUtils.getFormBodyParam(map))
    }


}
