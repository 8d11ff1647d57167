/*
 * Holds one audio item as a DBFlow model (it extends BaseModel) that is also Serializable, and
 * converts it to and from several other shapes. Static converters build it from the server beans
 * TopAudioDetail, AudioDetail, ResourceInfoBean, PostRoadListBean and NewFreeAudioBean, and from
 * the JSON kept in a download Progress. Others turn lists of these into Song player entries and
 * back. Playing length is kept as text seconds in resource_enclosure, while Song carries
 * milliseconds, so the converters multiply or divide by 1000. Two instances count as equal when
 * their class and resource_id match, whatever their other fields hold.
 */
package com.dranolor.travel.data.pojo;

import android.text.TextUtils;

import com.base.util.BaseDataParse;
import com.base.util.JsonUtils;
import com.base.util.StringUtils;
import com.dranolor.travel.data.entry.Song;
import com.lzy.okgo.model.Progress;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyAudio extends BaseModel implements Serializable {

    /**
     * Selection flag with a plain getter and setter; no converter here sets it.
     */
    private boolean isCheck;
    private boolean collected;
    private boolean isLike = false;

    private String resource_type;            //音频类型
    /**
     * Public, and the only field equals compares, so it acts as the item's identity in lists.
     */
    public int resource_id;                    //音频ID
    private int file_size;                //音频文件大小
    private int worthy_count;            //点赞数量
    private float price;                //商品价格
    private String category_id;            //分类ID
    /**
     * Holds the length in whole seconds as text, which the Song converters multiply by 1000; for
     * example "95" becomes a Song duration of 95000.
     */
    private String resource_enclosure;    //播放时间
    private String resource_content;    //音频内容
    private String resource_name;            //音频名称
    private long add_time;                    //添加时间
    private long free_time;                //下个免费时间
    private String audio_file_url;        //音频播放地址
    private String image_url;                //音频图片
    private int like_count;
    private int sold_count;
    private int unlike_count;
    public String token;
    public long id;
    /**
     * When null or empty, isCollected reports false; any other text makes it true.
     */
    public String like_id;
    public String order_id;


	public DailyAudio() {}

	/*
	* 是否收藏
	* */
    public boolean isCollected() {
        // Derived from like_id alone: null or "" gives false, and any other text, even "0", gives
        // true.
        return !TextUtils.isEmpty(like_id);
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getResource_content() {
        return resource_content;
    }

    public void setResource_content(String resource_content) {
        this.resource_content = resource_content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }


    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }


    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        // Any non-empty text is stored as given; null and "" reach the last branch and are stored
        // unchanged, so getResource_enclosure can return null.
        if (!TextUtils.isEmpty(resource_enclosure)) {
            this.resource_enclosure = resource_enclosure;
        } else if (resource_enclosure != null && "null".equals(resource_enclosure)) {
            this.resource_enclosure = "0";
        } else {
            this.resource_enclosure = resource_enclosure;
        }
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }


    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }


    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }


    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }


    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        // Null and the literal text "null" are both stored as "", so once this setter has run, the
        // name is never null.
        if (resource_name != null && !"null".equals(resource_name)) {
            this.resource_name = resource_name;
        } else {
            this.resource_name = "";
        }
    }


    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }


    public long getFree_time() {
        return free_time;
    }

    public void setFree_time(long free_time) {
        this.free_time = free_time;
    }


    public String getAudio_file_url() {
        return audio_file_url;
    }

    public void setAudio_file_url(String audio_file_url) {
        this.audio_file_url = audio_file_url;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getUnlike_count() {
        return unlike_count;
    }

    public void setUnlike_count(int unlike_count) {
        this.unlike_count = unlike_count;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * 转换 DailyAudio 到 Song
     */
    public static List<Song> convertData(List<DailyAudio> mDailyAudios) {
        // Builds one Song per item, keeping the input order; a null list throws a
        // NullPointerException when the loop starts. The display name goes through
        // StringUtils.safe, while the title takes the raw name.
        List<Song> songs = new ArrayList<>();
        for (DailyAudio dailyAudio : mDailyAudios) {
            Song song = new Song();
            song.setId(dailyAudio.getResource_id());
            song.setAlbum(dailyAudio.getImage_url());
            song.setDisplayName(StringUtils.safe(dailyAudio.resource_name));
            // Seconds become milliseconds: an enclosure of "120" gives 120000.
            song.setDuration(BaseDataParse.parseInt(dailyAudio.getResource_enclosure()) * 1000);
            song.setPath(dailyAudio.getAudio_file_url());
            song.setSize(dailyAudio.getFile_size());
            song.setTitle(dailyAudio.getResource_name());
            song.setLikeNum(dailyAudio.getLike_count());

            songs.add(song);
        }
        return songs;
    }

    /**
     * 解转换 Song 到  DailyAudio
     */
    public static ArrayList<DailyAudio> unconvertData(List<Song> mDailyAudios) {
        // Reverse of convertData. The name goes through setResource_name, so a null Song title is
        // stored as "". The Song's milliseconds are divided by 1000 and turned into text before
        // they are stored as seconds.
        ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
        for (Song song : mDailyAudios) {
            DailyAudio dailyAudio = new DailyAudio();
            dailyAudio.setImage_url(song.getAlbum());
            // String.valueOf always yields non-empty text here, so the enclosure is never null in
            // the result.
            dailyAudio.setResource_enclosure(String.valueOf(song.getDuration() / 1000));
            dailyAudio.setAudio_file_url(song.getPath());
            dailyAudio.setFile_size(song.getSize());
            dailyAudio.setResource_name(song.getTitle());
            dailyAudio.setResource_id(song.getId());
            dailyAudio.setLike_count(song.getLikeNum());
            dailyAudio.setImage_url(song.getAlbum());
            dailyAudios.add(dailyAudio);
        }
        return dailyAudios;
    }

    /**
     * 转换 TopAudioDetail 到 DailyAudio
     */
    public static DailyAudio convertDataByAudioDetail(TopAudioDetail topAudioDetail) {
        // Picks the name and image by precedence. For the name: the special column's item title,
        // then the resource name, then the audio detail's name. For the image: the special
        // column's item image, then the resource image, then "". The special column may be null,
        // but the resource info and audio detail are dereferenced without checks.
        DailyAudio dailyAudio;
        String resource_name = "";
        String image_url = "";
        ResourceInfoBean resourceInfo = topAudioDetail.getResourceInfo();
        TopAudioDetail.AudioDetailBean audioDetail = topAudioDetail.getAudioDetail();
        TopAudioDetail.SpecialColumnBean specialColumn = topAudioDetail.getSpecialColumn();
        if (specialColumn != null) {
            if (specialColumn.getItemTitle() != null && !specialColumn.getItemTitle().isEmpty()) {
                resource_name = specialColumn.getItemTitle();
            }
            if (specialColumn.getItemImageUrl() != null && !specialColumn.getItemImageUrl().isEmpty()) {
                image_url = specialColumn.getItemImageUrl();
            }
        }
        if (resource_name.isEmpty()) {
            if (resourceInfo.getResource_name() != null && !resourceInfo.getResource_name().isEmpty()) {
                resource_name = resourceInfo.getResource_name();
            } else {
                // This last fallback may be null; setResource_name then stores "".
                resource_name = audioDetail.getAudio_name();
            }
        }
        // When neither the special column nor the resource info has an image, image_url stays "".
        if (image_url.isEmpty()) {
            if (resourceInfo.getImage_url() != null && !resourceInfo.getImage_url().isEmpty()) {
                image_url = resourceInfo.getImage_url();
            }
        }
        dailyAudio = new DailyAudio();
        dailyAudio.setLike_count(resourceInfo.getLike_count());
        dailyAudio.setResource_id(resourceInfo.getResource_id());
        dailyAudio.setResource_name(resource_name);
        dailyAudio.setAudio_file_url(audioDetail.getAudio_file_url());
        // An audiotime of 0 counts as unknown, and the resource's own enclosure text is used
        // instead; an audiotime of 45 is stored as "45".
        dailyAudio.setResource_enclosure(audioDetail.getAudiotime() == 0 ? resourceInfo.getResource_enclosure() : String.valueOf(audioDetail.getAudiotime()));
        dailyAudio.setFile_size(resourceInfo.getFile_size());
        dailyAudio.setResource_type(resourceInfo.getResource_type());
        dailyAudio.setImage_url(image_url);

        return dailyAudio;
    }

    /**
     * Always returns a list holding exactly one item, built from the intermediate
     * Audio4GetAudioById that getAudioInfo fills.
     */
    public static ArrayList<DailyAudio> covertTopAudioDetail2DailyAudioList(TopAudioDetail topAudioDetail) {
        ArrayList<DailyAudio> list = new ArrayList<>();
        DailyAudio dailyAudio;


        Audio4GetAudioById audio = getAudioInfo(topAudioDetail);
        dailyAudio = new DailyAudio();
        dailyAudio.setResource_name(audio.getResource_name());
        dailyAudio.setResource_enclosure(audio.getResource_enclosure());
        dailyAudio.setResource_id(audio.getResource_id());
        dailyAudio.setImage_url(audio.getImage_url());
        dailyAudio.setFile_size(audio.getFile_size());
        dailyAudio.setAudio_file_url(audio.getAudio_file_url());
        dailyAudio.setResource_type(audio.getResource_type());
        dailyAudio.setLike_count(audio.getLike_count());
        list.add(dailyAudio);
        return list;
    }

    /**
     * Unlike convertDataByAudioDetail, this path ignores audiotime and always copies the
     * resource's enclosure. It chooses the name and image by resource type rather than by which
     * fields are empty.
     */
    private static Audio4GetAudioById getAudioInfo(TopAudioDetail topAudioDetail) {
        Audio4GetAudioById audio = new Audio4GetAudioById();
        ResourceInfoBean resourceInfoBean = topAudioDetail.getResourceInfo();
        TopAudioDetail.AudioDetailBean audioDetailBean = topAudioDetail.getAudioDetail();
        TopAudioDetail.SpecialColumnBean specialColumnBean = topAudioDetail.getSpecialColumn();

        audio.setResource_id(resourceInfoBean.getResource_id());
        audio.setResource_type(resourceInfoBean.getResource_type());
        audio.setFile_size(resourceInfoBean.getFile_size());
        audio.setLike_count(resourceInfoBean.getLike_count());
        audio.setAudio_file_url(audioDetailBean.getAudio_file_url());
        audio.setResource_enclosure(String.valueOf(resourceInfoBean.getResource_enclosure()));
        // Integer.parseInt throws NumberFormatException when the type is null or not numeric. With
        // type 3 the special column must be non-null, and its second image URL is used.
        if (Integer.parseInt(resourceInfoBean.getResource_type()) == 3) {
            audio.setResource_name(specialColumnBean.getItemTitle());
            audio.setImage_url(specialColumnBean.getItem_image_url_two());
        } else {
            audio.setResource_name(resourceInfoBean.getResource_name());
            audio.setImage_url(resourceInfoBean.getImage_url());
        }
        return audio;
    }


    /**
     * 转换 Progress 到 DailyAudio
     */
    public static DailyAudio convertDataByProgress(Progress progress) {
        // Rebuilds the item from the text of the Progress's extra2 field, which must hold the JSON
        // of a DailyAudio. A null extra2 throws a NullPointerException.
        DailyAudio dailyAudio = JsonUtils.getObject(progress.extra2.toString(), DailyAudio.class);
        return dailyAudio;
    }

    /**
     * 转换 Progress 到 DailyAudio
     */
    public static ArrayList<DailyAudio> convertListDataByProgress(List<Progress> progresses) {
        // One entry per Progress, in order; whatever JsonUtils.getObject returns is added as is.
        ArrayList<DailyAudio> das = new ArrayList<>();
        for (Progress progress : progresses) {
            DailyAudio dailyAudio = JsonUtils.getObject(progress.extra2.toString(), DailyAudio.class);
            das.add(dailyAudio);
        }
        return das;
    }

    public static ArrayList<DailyAudio> convertListDataByAudioDetailList(List<AudioDetail> ads) {
        ArrayList<DailyAudio> das = new ArrayList<>();
        for (AudioDetail ad : ads) {
            DailyAudio dailyAudio = new DailyAudio();
            dailyAudio.setResource_id(ad.getResource_id());
            // The name comes from the item title, not from getResource_name, unlike the single
            // AudioDetail overload further down.
            dailyAudio.setResource_name(ad.getItem_title());
            dailyAudio.setAudio_file_url(ad.getAudio_file_url());
            dailyAudio.setResource_enclosure(ad.getResource_enclosure());
            dailyAudio.setFile_size(ad.getFile_size());
            dailyAudio.setResource_type(ad.getResource_type());
            dailyAudio.setImage_url(ad.getImage_url());
            dailyAudio.setLike_count(ad.getLike_count());
            das.add(dailyAudio);
        }
        return das;
    }

    public static List<DailyAudio> convertNewFreeAudioListToDailyAudioList(List<NewFreeAudioBean> nfabs) {
        ArrayList<DailyAudio> das = new ArrayList<>();

        // A null or empty input gives an empty list instead of throwing, unlike the other list
        // converters, which loop over their input directly.
        if (nfabs != null && nfabs.size() > 0) {
            for (NewFreeAudioBean nfab : nfabs) {

                DailyAudio dailyAudio = new DailyAudio();
                dailyAudio.setResource_id(nfab.getResource_id());
                dailyAudio.setResource_name(nfab.getResource_name());
                dailyAudio.setAudio_file_url(nfab.getAudio_file_url());
                dailyAudio.setResource_enclosure(nfab.getResource_enclosure());

                dailyAudio.setFile_size(nfab.getFile_size());
                // This and the TopAudioDetail list converter are the only list converters here
                // that copy resource_content.
                dailyAudio.setResource_content(nfab.getResource_content());
                dailyAudio.setResource_type(nfab.getResource_type());
                dailyAudio.setImage_url(nfab.getImage_url());
                dailyAudio.setLike_count(nfab.getLike_count());

                das.add(dailyAudio);
            }
        }
        return das;
    }


    /**
     * Like convertDataByAudioDetail(TopAudioDetail) but without the special column: the name and
     * image always come from the resource info. The same 0-audiotime fallback applies to the
     * length.
     */
    public static ArrayList<DailyAudio> convertNewListDataByAudioDetailList(List<TopAudioDetail> ads) {
        ArrayList<DailyAudio> das = new ArrayList<>();
        for (TopAudioDetail ad : ads) {

            ResourceInfoBean resourceInfo = ad.getResourceInfo();
            TopAudioDetail.AudioDetailBean audioDetail = ad.getAudioDetail();

            DailyAudio dailyAudio = new DailyAudio();
            dailyAudio.setResource_id(resourceInfo.getResource_id());
            dailyAudio.setResource_name(resourceInfo.getResource_name());
            dailyAudio.setAudio_file_url(audioDetail.getAudio_file_url());
            dailyAudio.setResource_enclosure(audioDetail.getAudiotime() == 0 ? resourceInfo.getResource_enclosure() : String.valueOf(audioDetail.getAudiotime()));
            dailyAudio.setFile_size(resourceInfo.getFile_size());
            dailyAudio.setResource_content(resourceInfo.getResource_content());
            dailyAudio.setResource_type(resourceInfo.getResource_type());
            dailyAudio.setImage_url(resourceInfo.getImage_url());
            dailyAudio.setLike_count(resourceInfo.getLike_count());

            das.add(dailyAudio);
        }
        return das;
    }

    /**
     * Same mapping as convertData, read straight from AudioDetail with its item title as the name,
     * so no DailyAudio is built in between.
     */
    public static List<Song> transformAudioDetailListToSongList(List<AudioDetail> ads) {
        ArrayList<Song> songs = new ArrayList<>();
        for (AudioDetail audioDetail : ads) {

            Song song = new Song();
            song.setId(audioDetail.getResource_id());
            song.setAlbum(audioDetail.getImage_url());
            song.setDisplayName(StringUtils.safe(audioDetail.getItem_title()));
            song.setDuration(BaseDataParse.parseInt(audioDetail.getResource_enclosure()) * 1000);
            song.setPath(audioDetail.getAudio_file_url());
            song.setSize(audioDetail.getFile_size());
            song.setTitle(audioDetail.getItem_title());
            song.setLikeNum(audioDetail.getLike_count());

            songs.add(song);
        }
        return songs;
    }

    /**
     * Uses the audio detail's audio_id as the Song id, where the other converters use resource_id.
     * The image, display name and title come from the special column, which must be non-null.
     */
    public static Song transformAudioDetailToSong(TopAudioDetail detail) {
        Song song = new Song();
        TopAudioDetail.AudioDetailBean audioDetail = detail.getAudioDetail();
        TopAudioDetail.SpecialColumnBean specialColumn = detail.getSpecialColumn();
        ResourceInfoBean resourceInfo = detail.getResourceInfo();

        song.setId(audioDetail.getAudio_id());
        song.setAlbum(specialColumn.getItem_image_url_two());
        song.setDisplayName(specialColumn.getItemIntroduce());
        // With audiotime 0, the enclosure text is parsed, so "60" gives 60000, and text that is
        // not a number throws NumberFormatException; otherwise audiotime 45 gives 45000.
        song.setDuration(audioDetail.getAudiotime() == 0 ? Integer.valueOf(resourceInfo.getResource_enclosure()) * 1000 : audioDetail.getAudiotime() * 1000);
        song.setPath(audioDetail.getAudio_file_url());
        song.setSize(resourceInfo.getFile_size());
        song.setTitle(specialColumn.getItemTitle());
        song.setLikeNum(resourceInfo.getLike_count());

        return song;
    }

    @Override
    public boolean equals(Object obj) {
        // Because only the class and resource_id are compared, List contains, indexOf and remove
        // match any instance with the same id, even if its name or URL differs.
        if (this == obj)
            return true;
        if (obj == null || ((Object) this).getClass() != obj.getClass())
            return false;
        DailyAudio other = (DailyAudio) obj;
        if (this.getResource_id() != other.getResource_id()) {
            return false;
        }
        return true;
    }

    /**
     * 转换 AudioDetail 到 DailyAudio
     */
    public static DailyAudio convertDataByAudioDetail(AudioDetail audioDetail) {
        // Copies the fields one to one, taking the name from getResource_name rather than the item
        // title, and it also copies resource_content.
        DailyAudio dailyAudio = new DailyAudio();
        dailyAudio.setLike_count(audioDetail.getLike_count());
        dailyAudio.setResource_id(audioDetail.getResource_id());
        dailyAudio.setResource_name(audioDetail.getResource_name());
        dailyAudio.setAudio_file_url(audioDetail.getAudio_file_url());
        dailyAudio.setResource_enclosure(audioDetail.getResource_enclosure());
        dailyAudio.setFile_size(audioDetail.getFile_size());
        dailyAudio.setResource_type(audioDetail.getResource_type());
        dailyAudio.setImage_url(audioDetail.getImage_url());
        dailyAudio.setResource_content(audioDetail.getResource_content());

        return dailyAudio;
    }

    /**
     * 转换 ResourceInfoBean 到 DailyAudio
     */
    public static DailyAudio convertDataByResourceInfoBean(ResourceInfoBean audioDetail) {
        // Same field-for-field mapping as the AudioDetail overload, with the resource info bean as
        // the source.
        DailyAudio dailyAudio = new DailyAudio();
        dailyAudio.setLike_count(audioDetail.getLike_count());
        dailyAudio.setResource_id(audioDetail.getResource_id());
        dailyAudio.setResource_name(audioDetail.getResource_name());
        dailyAudio.setAudio_file_url(audioDetail.getAudio_file_url());
        dailyAudio.setResource_enclosure(audioDetail.getResource_enclosure());
        dailyAudio.setFile_size(audioDetail.getFile_size());
        dailyAudio.setResource_type(audioDetail.getResource_type());
        dailyAudio.setImage_url(audioDetail.getImage_url());
        dailyAudio.setResource_content(audioDetail.getResource_content());

        return dailyAudio;
    }

    /**
     * 转换 PostRoadListBean 到 DailyAudio
     */
    public static DailyAudio convertDataByPostRoadList(PostRoadListBean prl) {
        // Every field except the image is read from prl.getAudioDetail(), which must be non-null.
        // The image comes from the post itself, preferring its second image URL through loadImage.
        DailyAudio dailyAudio = new DailyAudio();
        dailyAudio.setLike_count(prl.getAudioDetail().getLike_count());
        dailyAudio.setResource_id(prl.getAudioDetail().getResource_id());
        dailyAudio.setResource_name(prl.getAudioDetail().getResource_name());
        dailyAudio.setAudio_file_url(prl.getAudioDetail().getAudio_file_url());
        dailyAudio.setResource_enclosure(prl.getAudioDetail().getResource_enclosure());
        dailyAudio.setFile_size(prl.getAudioDetail().getFile_size());
        dailyAudio.setResource_type(prl.getAudioDetail().getResource_type());
        dailyAudio.setImage_url(loadImage(prl.getImage_url_two(), prl.getImage_url()));
        dailyAudio.setResource_content(prl.getAudioDetail().getResource_content());
        return dailyAudio;
    }

    /**
     * Prefers image_url_two and falls back to image_url when it is null or "": ("b.jpg", "a.jpg")
     * gives "b.jpg", and ("", "a.jpg") gives "a.jpg".
     */
    public static String loadImage(String image_url_two, String image_url) {
        if (image_url_two == null) {
            image_url_two = image_url;
        }
        // This check runs after the null replacement. So if both arguments are null, null is
        // returned.
        if ("".equals(image_url_two)) {
            image_url_two = image_url;
        }
        return image_url_two;
    }
}
