/*
 * Builds display text for a charging point contact with one line per present field, and makes the
 * phone number tap-to-dial through a ParkingClickableSpan.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.text.Spannable
import android.text.SpannableString
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingClickableSpan
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import java.io.Serializable

data class ChargingPointContact(
    val name:String?,
    val phone:String?,
    val mail:String?,
    val website:String?
): Serializable{

    /**
     * Returns null when name is null; mail and website stay plain text.
     */
    fun getText():SpannableString?{
        return name?.let{name->
            val builder=StringBuilder(name)
            var phoneNum:String?=null
            // Each later field is appended with its own leading newline, so a blank line follows
            // the name.
            builder.append('\n')

            var phoneStartIndex=0
            var phoneEndIndex=0


            phone?.let{
                phoneNum=phone
                // For example, with name "A" and phone "123", the builder holds "A\n", so start is
                // 2 and end is 2+3+1=6, covering "\n123" including its leading newline.
                phoneStartIndex=builder.length
                phoneEndIndex=builder.length+phone.length+1
                builder.append("\n"+phone)
            }
            mail?.let{
                builder.append("\n"+mail)
            }

            website?.let{
                builder.append("\n"+website)
            }
            // The range is the phone length plus one, so this holds whenever phone is non-null,
            // even when it is empty.
            if(phoneEndIndex-phoneStartIndex>0){
                SpannableString(builder).apply {
                    setSpan(ParkingClickableSpan { textView->
                        textView.context.startDialIntent(phoneNum as String)
                    }, phoneStartIndex, phoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }else{
                SpannableString(builder)
            }
        }
    }
}
